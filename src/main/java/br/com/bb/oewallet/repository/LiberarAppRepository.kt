/*
 * Internal repository that sends an app-to-app release request to the login service through
 * backgroundCall on the io dispatcher and returns that call's result.
 */
package br.com.bb.oewallet.repository

import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.extension.backgroundCall
import br.com.bb.oewallet.http.request.RequisicaoLiberarAppToApp
import br.com.bb.oewallet.http.service.LoginService

internal class LiberarAppRepository(
    private val loginService: LoginService,
    private val dispatchers: AppDispatchers
) {

    suspend fun liberarAppToApp(app: RequisicaoLiberarAppToApp) =
        loginService.liberarAppToApp(app).backgroundCall(dispatchers.io)
}
