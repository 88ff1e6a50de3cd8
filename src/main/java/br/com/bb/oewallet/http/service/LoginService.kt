/*
 * Declares the Retrofit calls for signing in and managing wallet credentials. Sign-in can go
 * through the wallet, a card or a checking account, and the account route answers with a list of
 * clients. The wallet password uses one path, POST to create it and PUT to change it. Calls typed
 * ResponseBody leave the body unparsed for the caller to read and close. LOGIN_ENDPOINTS holds the
 * card and account sign-in paths as plain strings and leaves out login/carteira.
 */
package br.com.bb.oewallet.http.service

import br.com.bb.oewallet.entity.RequestValidacaoLiberacao
import br.com.bb.oewallet.entity.ResponseValidacaoLiberacao
import br.com.bb.oewallet.http.request.RequisicaoAlterarSenha
import br.com.bb.oewallet.http.request.RequisicaoAtualizarDeviceId
import br.com.bb.oewallet.http.request.RequisicaoEsquecerSenha
import br.com.bb.oewallet.http.request.RequisicaoIncluirCarteriaEletronica
import br.com.bb.oewallet.http.request.RequisicaoLiberarAppToApp
import br.com.bb.oewallet.http.request.RequisicaoLoginCartao
import br.com.bb.oewallet.http.request.RequisicaoLoginCarteira
import br.com.bb.oewallet.http.request.RequisicaoLoginContaCorrente
import br.com.bb.oewallet.http.response.Carteira
import br.com.bb.oewallet.http.response.Cliente
import br.com.bb.oewallet.http.response.RespostaLoginCartao
import br.com.bb.oewallet.http.response.RespostaLoginCarteira
import br.com.bb.oewallet.http.response.RespostaMensagem
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface LoginService {

    @POST("login/carteira")
    fun carteira(
            @Body requisicao: RequisicaoLoginCarteira
    ): Call<RespostaLoginCarteira>


    @POST("login/cartao")
    fun cartao(
            @Body requisicao: RequisicaoLoginCartao
    ): Call<RespostaLoginCartao>


    /**
     * The answer is a list, so one account login can return more than one client.
     */
    @POST("login/conta")
    fun contaCorrente(
            @Body requisicao: RequisicaoLoginContaCorrente
    ): Call<List<Cliente>>


    @PUT("login/device")
    fun alterarDeviceId(
            @Body requisicao: RequisicaoAtualizarDeviceId
    ): Call<ResponseBody>


    @POST("login/carteira/senha/restaurar")
    fun esquecerSenha(
            @Body requisicao: RequisicaoEsquecerSenha
    ): Call<ResponseBody>


    @POST("liberacoes")
    fun validateTerminalQrCode(
            @Body requestValidacaoLiberacao: RequestValidacaoLiberacao
    ): Call<ResponseValidacaoLiberacao>

    /**
     * Creates the wallet password; the answer is the updated wallet.
     */
    @POST("login/carteira/senha")
    fun incluirSenha(
            @Body requisicao: RequisicaoIncluirCarteriaEletronica
    ): Call<Carteira>

    /**
     * This uses the same path as incluirSenha, and only the HTTP method, PUT here, separates
     * changing the password from creating it.
     */
    @PUT("login/carteira/senha")
    fun alterarSenha(
            @Body requisicao: RequisicaoAlterarSenha
    ): Call<RespostaMensagem>

    /**
     * Releases this device for an app-to-app login.
     */
    @POST("liberacoes/app-to-app")
    fun liberarAppToApp(
            @Body requisicao: RequisicaoLiberarAppToApp
    ): Call<ResponseBody>

    companion object {

        // These strings repeat the @POST paths of cartao and contaCorrente by hand, so changing
        // either annotation without this array makes them drift apart.
        val LOGIN_ENDPOINTS = arrayOf("login/cartao", "login/conta")

    }

}
