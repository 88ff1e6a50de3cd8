/*
 * Declares Retrofit calls on contestacoes. POST files a dispute request, and GET on the same path
 * lists parameter rows filtered by verification-order type and a contestation indicator.
 */
package br.com.bb.oewallet.http.service

import br.com.bb.oewallet.http.request.RequisicaoIncluirContestacao
import br.com.bb.oewallet.http.response.RespostaIncluirContestacao
import br.com.bb.oewallet.http.response.RespostaListaTabelaOrdemVerificacao
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ContestacaoService {

    @POST("contestacoes")
    fun incluirPedidoContestacao(@Body requisicao: RequisicaoIncluirContestacao): Call<RespostaIncluirContestacao>

    /**
     * The reply is read as a list, one element per row.
     */
    @GET("contestacoes")
    fun listaParametros(
        @Query("numeroOrdemVerificacaoTipo") numeroOrdemVerificacaoTipo: Int,
        @Query("indicadorContestacao") indicadorContestacao: String
    ): Call<List<RespostaListaTabelaOrdemVerificacao>>

}
