/*
 * Request data that replaces a previous equipment code with a new one; sistemaOperacional defaults
 * to "ANDROID".
 */
package br.com.bb.oewallet.http.request

data class RequisicaoAtualizarDeviceId(
	private val codigoCarteira: Int,
	private val codigoEquipamentoAnterior: String,
	private val codigoEquipamentoNovo: String,
	private val apelido: String,
	private val sistemaOperacional: String = "ANDROID"
)
