/*
 * Declares Retrofit endpoints for invoice payment schedules on the pagamentos path: listing
 * schedules by card account number, listing available checking accounts, and creating or deleting
 * a schedule.
 */
package br.com.bb.oewallet.http.service

import br.com.bb.oewallet.http.request.RequisicaoExcluirAgendamentoPagamentoFatura
import br.com.bb.oewallet.http.request.RequisicaoIncluirPagamentoFatatura
import br.com.bb.oewallet.http.response.ContaCorrente
import br.com.bb.oewallet.http.response.RespostaAgendamentoFatura

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Query

interface PagamentoService {
    @GET("pagamentos")
    fun listarAgendamentosPagamentoFatura(@Query("numeroContaCartao") numeroContaCartao: Int): Call<RespostaAgendamentoFatura>

    @GET("pagamentos/contas-disponiveis")
    fun listarContasDisponiveis(): Call<List<ContaCorrente>>

    /**
     * The result stays an unparsed ResponseBody, which the caller has to read or close.
     */
    @POST("pagamentos")
    fun incluirPagamentoFaturaDebitoEmConta(@Body requisicao: RequisicaoIncluirPagamentoFatatura): Call<ResponseBody>

    @HTTP(method = "DELETE", path = "pagamentos", hasBody = true)
    fun excluirAgendamento(@Body requisicao: RequisicaoExcluirAgendamentoPagamentoFatura): Call<ResponseBody>
}
