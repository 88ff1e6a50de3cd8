/*
 * Request body for filing a transaction dispute. Gson writes both ArrayList fields as JSON arrays,
 * and every key is the property name.
 */
package br.com.bb.oewallet.http.request

import java.util.ArrayList

/**
 * quantidadeParticularidade is passed in separately and is never computed here from either list.
 */
data class RequisicaoIncluirContestacao(
        val numeroPlasticoPortador: Long,
        val dataMovimentoContaCartao: String,
        val numeroHoraTransacao: Int,
        val codigoAutorizacaoTransacao: String,
        val codigoAprovacaoTransacao: String,
        val codigoModuloProcessador: String,
        val listaTabelaOrdemVerificacao: ArrayList<RequisicaoListaTabelaOrdemVerificacao>,
        val quantidadeParticularidade: Int,
        val textoDescumprimentoComercialOcorrencia: ArrayList<TextoDescumprimentoComercialOcorrencia>
)
