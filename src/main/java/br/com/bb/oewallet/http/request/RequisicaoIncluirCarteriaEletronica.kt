/*
 * Request body for adding an electronic wallet. @SerializedName sends mci and senha under longer
 * JSON key names.
 */
package br.com.bb.oewallet.http.request

import com.google.gson.annotations.SerializedName

data class RequisicaoIncluirCarteriaEletronica (
        @SerializedName("codigoClientePortadorCarteira") val mci: Int,
        @SerializedName("numeroHashIdentificadorCarteiraEletronico") val senha: String
)
