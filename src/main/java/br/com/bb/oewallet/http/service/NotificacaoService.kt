/*
 * Retrofit call that posts a notification token registration and leaves the raw ResponseBody to
 * the caller.
 */
package br.com.bb.oewallet.http.service

import br.com.bb.oewallet.http.request.RequisicaoRegistrarTokenNotificacao
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface NotificacaoService {

    @POST("notificacoes/token")
    fun registrarTokenNotificacao(@Body requisicao: RequisicaoRegistrarTokenNotificacao): Call<ResponseBody>

}
