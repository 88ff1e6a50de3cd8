/*
 * Retrofit call that posts a notification update to a fixed path with its own api/v1 prefix; the
 * event name is hard-coded rather than a parameter.
 */
package br.com.bb.oewallet.http.service

import br.com.bb.android.reactnative.ResponseUpdateNotificacao
import br.com.bb.oewallet.http.request.RequisicaoUpdateNotificacao
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface PushNotificationService {

    @POST("api/v1/notificacoes/MOV_OUROCARD_PESSOA_FISICA_AGENCIA_CONTA/atualizar")
    fun updateNotification(
            @Body body: RequisicaoUpdateNotificacao
    ): Call<ResponseUpdateNotificacao>

}
