/*
 * Groups three integer codes and a result text into one immutable value with private fields.
 */
package br.com.bb.oewallet.http.request

data class RequisicaoListaTabelaOrdemVerificacao(
    private val numeroOrdemVerificacaoTipo: Int,
    private val codigoParticularidadeMotivoOcorrencia: Int,
    private val codigoCategoriaTipoTransacao: Int,
    private val textoResultadoParticularidade: String
)
