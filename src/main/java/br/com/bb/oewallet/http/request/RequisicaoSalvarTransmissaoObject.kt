package br.com.bb.oewallet.http.request

import com.google.gson.annotations.SerializedName

/**
 * @param group - Identifica um grupo específico de ações no app.
 * @param list - Conjunto de IDs do App disponível para transmissão.
 *
 */

data class RequisicaoSalvarTransmissaoObject(
    @SerializedName("group") private val group: Int,
    @SerializedName("list") private val list: List<RequisicaoSalvarTransmissaoItemList>
)
