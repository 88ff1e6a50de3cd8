/*
 * Declares Retrofit calls for invoices. It lists them and, for one invoice picked by sequence
 * number and card account, fetches its summary, transactions, PDF and financial charges, and it
 * also changes how invoices are sent. Summary and transactions also take an optional due date and
 * an optional state code, both as strings.
 */
package br.com.bb.oewallet.http.service

import br.com.bb.oewallet.entity.Fatura
import br.com.bb.oewallet.entity.PaginacaoTransacoesFatura
import br.com.bb.oewallet.entity.ResumoFatura
import br.com.bb.oewallet.http.response.RespostaEncargosFinanceirosFatura
import br.com.bb.oewallet.http.response.RespostaMensagem
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface FaturaService {

    @GET("faturas")
    fun listar(): Call<List<Fatura>>

    /**
     * Retrofit leaves a null dataVencimentoFatura or codigoEstadoFatura out of the URL instead of
     * sending it empty.
     */
    @GET("faturas/{numeroSequencialFatura}/conta-cartao/{numeroContaCartao}/resumo")
    fun resumo(
        @Path("numeroSequencialFatura") numeroSequencialFatura: Int,
        @Path("numeroContaCartao") numeroContaCartao: Int,
        @Query("dataVencimentoFatura") dataVencimentoFatura: String?,
        @Query("codigoEstadoFatura") codigoEstadoFatura: String?
    ): Call<ResumoFatura>

    /**
     * Takes the same four inputs as resumo, so a caller can reuse one set of values for both
     * calls.
     */
    @GET("faturas/{numeroSequencialFatura}/conta-cartao/{numeroContaCartao}/transacoes")
    fun listarTransacoes(
        @Path("numeroSequencialFatura") numeroSequencialFatura: Int,
        @Path("numeroContaCartao") numeroContaCartao: Int,
        @Query("dataVencimentoFatura") dataVencimentoFatura: String?,
        @Query("codigoEstadoFatura") codigoEstadoFatura: String?
    ): Call<PaginacaoTransacoesFatura>

    /**
     * The PDF comes back as a raw ResponseBody, and the caller streams its bytes and must close
     * it.
     */
    @GET("faturas/{numeroSequencialFatura}/conta-cartao/{numeroContaCartao}/pdf")
    fun getPDF(
            @Path("numeroSequencialFatura") numeroSequencialFatura: Int,
            @Path("numeroContaCartao") numeroContaCartao: Int
    ): Call<ResponseBody>

    @GET("faturas/{numeroSequencialFatura}/conta-cartao/{numeroContaCartao}/encargos")
    fun encargos(
            @Path("numeroSequencialFatura") numeroSequencialFatura: Int,
            @Path("numeroContaCartao") numeroContaCartao: Int
    ): Call<RespostaEncargosFinanceirosFatura>

    /**
     * This path is under contas-cartao rather than faturas, and the delivery-type code is a path
     * segment, not a query.
     */
    @PATCH("contas-cartao/{numeroContaCartao}/forma-envio-fatura/{codigoTipoServicoEnvio}")
    fun alterarFormaEnvio(@Path("numeroContaCartao") numeroContaCartao: Long, @Path("codigoTipoServicoEnvio") codigoTipoServicoEnvio: Int): Call<RespostaMensagem>

}
