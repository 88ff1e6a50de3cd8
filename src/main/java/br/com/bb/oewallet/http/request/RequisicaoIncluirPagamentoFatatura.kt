/*
 * Request body for scheduling an invoice payment. Gson serializes it using property names as keys.
 */
package br.com.bb.oewallet.http.request

import br.com.bb.oewallet.gson.deserializer.LocalDateSerializer

import com.google.gson.annotations.JsonAdapter

import java.math.BigDecimal

import org.threeten.bp.LocalDate

/**
 * dataPagamentoFatura is a LocalDate written through LocalDateSerializer, unlike the plain String
 * date in the delete-schedule request.
 */
data class RequisicaoIncluirPagamentoFatatura(
        val numeroContaCartao: Int,
        val numeroSequencialFaturaContaCartao: Int,
        val codigoProdutoAgenciaDebito: Int,
        val numeroContaCorrenteDebito: Long,
        val valorPagamentoFatura: BigDecimal,
        @JsonAdapter(LocalDateSerializer::class)
        val dataPagamentoFatura: LocalDate
)
