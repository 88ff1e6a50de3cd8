/*
 * Elo token release request data where every field is optional, defaulting to null or 0L.
 */
package br.com.bb.oewallet.http.request

import com.google.gson.annotations.SerializedName

data class RequisicaoLiberarTokenElo(
	@SerializedName("textoDispositivoTokenIdentificador")
	private val payload: String? = null,
	private val codigoIdentificadorClienteRequisitante: String? = null,
	private val codigoIdentificadorDispositivo: String? = null,
	private val codigoReferenciaPlastico: String? = null,
	private val codigoReferenciaToken: String? = null,
	private val numeroIdentificacaoRequisitante: Long = 0L
)
