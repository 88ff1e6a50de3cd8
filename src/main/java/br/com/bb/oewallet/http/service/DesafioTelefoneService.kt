/*
 * Declares the Retrofit calls under openbanking/consentimento/bb-transmissor that request and
 * validate a phone challenge, save groupings and cancel. None of these calls holds a session. Each
 * one takes the Cookie header as a parameter, so the caller must keep the cookie and pass it to
 * every call in the flow.
 */
package br.com.bb.oewallet.http.service

import br.com.bb.oewallet.http.request.RequisicaoSalvarTransmissao
import br.com.bb.oewallet.http.request.RequisicaoSolicitarDesafio
import br.com.bb.oewallet.http.request.RequisicaoValidarDesafio
import br.com.bb.oewallet.http.response.RespostaSalvarTransmissao
import br.com.bb.oewallet.http.response.RespostaValidacaoSms
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST

interface DesafioTelefoneService {

    /**
     * Call<Unit> discards the response body, so success can only be read from the response status.
     */
    @POST("openbanking/consentimento/bb-transmissor/solicitar-desafio-telefone")
    fun solicitarDesafioTelefone(@Body requisicao: RequisicaoSolicitarDesafio, @Header("Cookie") cookie: String): Call<Unit>

    @POST("openbanking/consentimento/bb-transmissor/validar-desafio-telefone")
    fun validarDesafioTelefone(@Body requisicao: RequisicaoValidarDesafio, @Header("Cookie") cookie: String): Call<RespostaValidacaoSms>

    /**
     * This DELETE sends no body and no identifier other than the cookie.
     */
    @DELETE("openbanking/consentimento/bb-transmissor/cancelar")
    fun cancelarTransmissao(@Header("Cookie") cookie: String): Call<Unit>

    @POST("openbanking/consentimento/bb-transmissor/agrupamentos/salvar")
    fun salvarTransmissao(@Body requisicao: RequisicaoSalvarTransmissao, @Header("Cookie") cookie: String): Call<RespostaSalvarTransmissao>

}
