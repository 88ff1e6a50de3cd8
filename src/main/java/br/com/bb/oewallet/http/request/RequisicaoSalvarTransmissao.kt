package br.com.bb.oewallet.http.request

import com.google.gson.annotations.SerializedName

/**
 * @param objects - Indica o grupo e o conjunto de IDs do App disponível para transmissão.
 *
 */

data class RequisicaoSalvarTransmissao(
    @SerializedName("objects") private val objects: List<RequisicaoSalvarTransmissaoObject>
)
