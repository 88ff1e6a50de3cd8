/*
 * Sends a notification update to the server. The single method builds a
 * RequisicaoUpdateNotificacao from its four arguments, hands the service call to backgroundCall
 * with dispatchers.io, and returns the Result.
 */
package br.com.bb.oewallet.repository

import br.com.bb.android.reactnative.ResponseUpdateNotificacao
import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.core.Result
import br.com.bb.oewallet.extension.backgroundCall
import br.com.bb.oewallet.http.request.RequisicaoUpdateNotificacao
import br.com.bb.oewallet.http.service.PushNotificationService

class PushNotificationRepository(
    private val pushNotificationService: PushNotificationService,
    private val dispatchers: AppDispatchers
) {
    /**
     * Each argument fills one field of the request, and nothing is stored locally.
     */
    suspend fun updateNotification(
        name: String,
        affinity: Int,
        email: String,
        token: String
    ): Result<ResponseUpdateNotificacao> = backgroundCall(
        pushNotificationService.updateNotification(
            RequisicaoUpdateNotificacao(
                numeroNotificacaoCliente = name,
                codigoEstadoNotificacaoCliente = affinity,
                apelido = email,
                idDispositivo = token
            )
        ),
        dispatchers.io
    )
}
