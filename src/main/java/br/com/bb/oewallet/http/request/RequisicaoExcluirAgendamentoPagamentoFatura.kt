/*
 * Request body for deleting a scheduled invoice payment. dataPagamento is a raw String, so callers
 * must supply it already formatted.
 */
package br.com.bb.oewallet.http.request

import java.math.BigDecimal

data class RequisicaoExcluirAgendamentoPagamentoFatura(
        val numeroContaCartao: Int,
        val dataPagamento: String,
        val valorPagamento: BigDecimal,
        val codigoOrigemLancamento: Int
)
