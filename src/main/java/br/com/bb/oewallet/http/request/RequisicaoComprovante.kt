/*
 * Identifies one transaction by card number, authorization code, date, time, reference code and
 * type code, with date and time kept as strings.
 */
package br.com.bb.oewallet.http.request

data class RequisicaoComprovante(
    private val numeroPlasticoTransacao: Long,
    private val codigoAutorizacaoTransacao: String,
    private val dataTransacao: String,
    private val horaTransacao: String,
    private val codigoReferenciaTransacao: String,
    private val codigoTipoTransacao: Int
)
