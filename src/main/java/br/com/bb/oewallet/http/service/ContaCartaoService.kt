/*
 * Declares the Retrofit calls on card accounts: listing accounts, restrictions, due-day options
 * and changes, debit settings on a plain and a v2 path, and additional cards with their holder
 * data, plus one card's detail. The account number is an Int in some methods and a Long in others,
 * so callers must convert to match each signature.
 */
package br.com.bb.oewallet.http.service

import br.com.bb.oewallet.entity.ContaCartao
import br.com.bb.oewallet.http.request.RequisicaoSolicitarCartaoAdicional
import br.com.bb.oewallet.http.response.RespostaConsultaDebitoConta
import br.com.bb.oewallet.http.response.RespostaConsultarAndamentoEmbossamentoCartao
import br.com.bb.oewallet.http.response.RespostaDadosPortadorAdicional
import br.com.bb.oewallet.http.response.RespostaMensagem
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ContaCartaoService {

    @GET("contas-cartao")
    fun listar(): Call<List<ContaCartao>>

    /**
     * Returns the raw body, which the caller reads and must close.
     */
    @GET("contas-cartao/{numeroContaCartao}/restricoes")
    fun consultarRestricoes(@Path("numeroContaCartao") numeroContaCartao: Int, @Query("mci") mci: Int): Call<ResponseBody>

    /**
     * The path segment after contas-cartao is a modality code here, not an account number, and the
     * reply is a list of ints.
     */
    @GET("contas-cartao/{codigoModalidade}/vencimentos")
    fun vencimentos(@Path("codigoModalidade") codigoModalidade: Int): Call<List<Int>>

    @PATCH("contas-cartao/{numeroContaCartao}/vencimentos")
    fun alterarDiaVencimento(@Path("numeroContaCartao") numeroContaCartao: Long, @Query("diaVencimento") diaVencimento: Int): Call<RespostaMensagem>

    /**
     * This debit switch takes one flag, while the v2 call below takes three.
     */
    @PATCH("contas-cartao/{numeroContaCartao}/debito-conta")
    fun alterarDebitoEmConta(@Path("numeroContaCartao") numeroContaCartao: Long, @Query("habilitar") habilitar: Boolean): Call<RespostaMensagem>

    /**
     * All three flags are required and are sent on every call. The reply is a raw ResponseBody.
     */
    @PATCH("v2/contas-cartao/{numeroContaCartao}/debito-conta")
    fun alterarDebitoEmContaV2(@Path("numeroContaCartao") numeroContaCartao: Long, @Query("debitoConta") debitoConta : Boolean , @Query("chequeEspecial") chequeEspecial : Boolean, @Query("debitoParcial") debitoParcial: Boolean): Call<ResponseBody>

    /**
     * The CPF is a path segment, and the additional card details go in the body.
     */
    @POST("contas-cartao/{numeroContaCartao}/adicionais/{cpf}")
    fun solicitarCartaoAdicional(@Path("numeroContaCartao") numeroContaCartao: Int, @Path("cpf") cpf: Long, @Body requisicao: RequisicaoSolicitarCartaoAdicional): Call<ResponseBody>

    @GET("contas-cartao/{numeroContaCartao}/cartao/{numeroPlastico}")
    fun detalheCartao(@Path("numeroContaCartao") numeroContaCartao: Int, @Path("numeroPlastico") numeroPlastico: Long): Call<RespostaConsultarAndamentoEmbossamentoCartao>

    /**
     * Uses the same path as solicitarCartaoAdicional but with GET, and adds mciTitular as a query.
     */
    @GET("contas-cartao/{numeroContaCartao}/adicionais/{cpf}")
    fun buscarDadosPortadorAdicional(
        @Path("numeroContaCartao") numeroContaCartao: Int,
        @Path("cpf") cpf: Long,
        @Query("mciTitular") mciTitular: Int
    ): Call<RespostaDadosPortadorAdicional>

    /**
     * Reads from the v2 path, the same one that alterarDebitoEmContaV2 writes to.
     */
    @GET("v2/contas-cartao/{numeroContaCartao}/debito-conta")
    fun consultaDebitoConta(
            @Path("numeroContaCartao") numeroContaCartao: Long
    ): Call<RespostaConsultaDebitoConta>

}
