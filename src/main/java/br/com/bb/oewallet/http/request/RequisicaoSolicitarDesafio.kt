/*
 * Request body carrying the chosen phone, serialized under the key telefoneSelecionado.
 */
package br.com.bb.oewallet.http.request

import com.google.gson.annotations.SerializedName

data class RequisicaoSolicitarDesafio(
    @SerializedName("telefoneSelecionado") private val telefone: String
)
