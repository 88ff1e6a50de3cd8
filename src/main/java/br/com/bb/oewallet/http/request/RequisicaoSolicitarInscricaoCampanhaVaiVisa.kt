/*
 * Holds two integer phone fields and an email text for the campaign enrollment request.
 */
package br.com.bb.oewallet.http.request

data class RequisicaoSolicitarInscricaoCampanhaVaiVisa(
    private val numeroDiscagemDiretaDistancia: Int,
    private val numeroTelefone: Int,
    private val textoEmail: String
)
