package br.com.bb.oewallet.http.request

import com.google.gson.annotations.SerializedName

/**
 * @param id - Identifica uma ação específica no app.
 *
 */

data class RequisicaoSalvarTransmissaoItemList(
    @SerializedName("id") private val id: String
)
