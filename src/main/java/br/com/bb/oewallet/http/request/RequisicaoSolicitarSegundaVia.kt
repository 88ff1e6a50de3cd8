/*
 * Request body identifying a plastic, its card account and a shipping-type code.
 */
package br.com.bb.oewallet.http.request

data class RequisicaoSolicitarSegundaVia(
    private val numeroPlastico: Long,
    private val numeroContaCartao: Int,
    private val codigoTipoEnvioCartao: Int
)
