/*
 * Request data: idCarteira and mci as Int, idDispositivo as String, all required.
 */
package br.com.bb.oewallet.http.request

data class RequisicaoEsquecerSenha(private val idCarteira: Int, private val mci: Int, private val idDispositivo: String)
