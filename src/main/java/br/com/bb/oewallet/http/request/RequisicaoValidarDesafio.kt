/*
 * Request body sending the one-time code under the JSON key codigoOTP.
 */
package br.com.bb.oewallet.http.request

import com.google.gson.annotations.SerializedName

data class RequisicaoValidarDesafio(
    @SerializedName("codigoOTP") private val codigoOTP: String
)
