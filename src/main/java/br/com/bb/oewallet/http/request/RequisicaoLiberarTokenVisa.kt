/*
 * Visa token release request with all fields required; only numeroIdentificacaoRequisitante is
 * public and a String.
 */
package br.com.bb.oewallet.http.request

data class RequisicaoLiberarTokenVisa(
	private val codigoReferenciaPlastico: String,
	private val codigoReferenciaToken: String,
	private val codigoIdentificadorDispositivo: String,
	private val codigoIdentificadorClienteRequisitante: String,
	val numeroIdentificacaoRequisitante: String
)
