/*
 * Gathers the client's login, password, device, notification and campaign operations. Remote calls
 * go through backgroundCall with dispatchers.io, while reads and writes of the DAO and
 * ClientPreferences run inside withContext on dispatchers.computation. The promotion and
 * purchase-limit members pass straight through to ClientPreferences without switching dispatcher.
 * The saved login lives in the DAO and the wallet password in the preferences, and clearUserData
 * is the one method that clears both.
 */
package br.com.bb.oewallet.repository

import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.core.Result
import br.com.bb.oewallet.entity.LoginData
import br.com.bb.oewallet.entity.RequestValidacaoLiberacao
import br.com.bb.oewallet.entity.RespostaEndereco
import br.com.bb.oewallet.entity.ResponseValidacaoLiberacao
import br.com.bb.oewallet.extension.backgroundCall
import br.com.bb.oewallet.http.request.RequisicaoAlterarSenha
import br.com.bb.oewallet.http.request.RequisicaoAtualizarDeviceId
import br.com.bb.oewallet.http.request.RequisicaoEsquecerSenha
import br.com.bb.oewallet.http.request.RequisicaoIncluirCarteriaEletronica
import br.com.bb.oewallet.http.request.RequisicaoLiberarAppToApp
import br.com.bb.oewallet.http.request.RequisicaoLoginCartao
import br.com.bb.oewallet.http.request.RequisicaoLoginCarteira
import br.com.bb.oewallet.http.request.RequisicaoLoginContaCorrente
import br.com.bb.oewallet.http.request.RequisicaoRegistrarTokenNotificacao
import br.com.bb.oewallet.http.request.RequisicaoSolicitarInscricaoCampanhaVaiVisa
import br.com.bb.oewallet.http.response.Carteira
import br.com.bb.oewallet.http.response.Cliente
import br.com.bb.oewallet.http.response.RespostaLoginCartao
import br.com.bb.oewallet.http.response.RespostaLoginCarteira
import br.com.bb.oewallet.http.response.RespostaMensagem
import br.com.bb.oewallet.http.response.RespostaSolicitarInscricaoCampanhaVaiVisa
import br.com.bb.oewallet.http.service.CampanhaService
import br.com.bb.oewallet.http.service.EnderecoService
import br.com.bb.oewallet.http.service.LoginService
import br.com.bb.oewallet.http.service.NotificacaoService
import br.com.bb.oewallet.persistence.dao.ClientDao
import br.com.bb.oewallet.preference.ClientPreferences

import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

/**
 * clientDao and clientPreferences hold the local state. The four services handle the remote calls.
 */
class ClientRepository(
    private val clientDao: ClientDao,
    private val loginService: LoginService,
    private val dispatchers: AppDispatchers,
    private val clientPreferences: ClientPreferences,
    private val notificacaoService: NotificacaoService,
    private val enderecoService: EnderecoService,
    private val campanhaService: CampanhaService,
) {

    /**
     * Neither getter has a backing field, so each access reads the preferences again.
     */
    val timestampToShowPromotion get() = clientPreferences.timeStampToPromotion
    val countShowPromotion get() = clientPreferences.countShowPromotion

    /**
     * The promotion banner is not shown again before this time, in milliseconds.
     */
    fun setTimestampToShowPromotion(timestamp: Long) {
        clientPreferences.setTimeStampToPromotion(timestamp)
    }

    /**
     * Adds to the stored total rather than replacing it. For example, calling it twice with 1 on
     * an empty store leaves 2.
     */
    fun addCountShowPromotion(count: Int) {
        clientPreferences.setCountShowPromotion(count)
    }

    /**
     * This method and displayPurchaseLimits are not suspend functions and touch the preferences on
     * the caller's thread.
     */
    fun isDisplayingPurchaseLimits() = clientPreferences.isDisplayingPurchaseLimits()

    fun displayPurchaseLimits(display: Boolean) = clientPreferences.displayPurchaseLimits(display)

    /**
     * card, loginByWallet and account are three login routes, each with its own request type.
     * account answers with a list of Cliente rather than a single response.
     */
    suspend fun card(cartao: RequisicaoLoginCartao): Result<RespostaLoginCartao> =
        backgroundCall(loginService.cartao(cartao), dispatchers.io)

    suspend fun loginByWallet(carteira: RequisicaoLoginCarteira): Result<RespostaLoginCarteira> =
        backgroundCall(loginService.carteira(carteira), dispatchers.io)

    suspend fun account(corrente: RequisicaoLoginContaCorrente): Result<List<Cliente>> =
        backgroundCall(loginService.contaCorrente(corrente), dispatchers.io)

    suspend fun validateTerminalQrCode(liberacao: RequestValidacaoLiberacao): Result<ResponseValidacaoLiberacao> =
        backgroundCall(loginService.validateTerminalQrCode(liberacao), dispatchers.io)

    /**
     * The server answers the new password with a Carteira object, while changeWalletPassword
     * answers with a message.
     */
    suspend fun createPassword(requisicao: RequisicaoIncluirCarteriaEletronica): Result<Carteira> =
        backgroundCall(loginService.incluirSenha(requisicao), dispatchers.io)

    suspend fun changeWalletPassword(requisicao: RequisicaoAlterarSenha): Result<RespostaMensagem> =
        backgroundCall(loginService.alterarSenha(requisicao), dispatchers.io)

    suspend fun liberarAppToApp(app: RequisicaoLiberarAppToApp): Result<ResponseBody> =
        backgroundCall(loginService.liberarAppToApp(app), dispatchers.io)

    suspend fun changeDeviceId(id: RequisicaoAtualizarDeviceId): Result<ResponseBody> =
        backgroundCall(loginService.alterarDeviceId(id), dispatchers.io)

    /**
     * The return type is inferred from ClientDao.findLoginData, so it is LoginData? and is null
     * when nothing has been saved.
     */
    suspend fun findLoginData() =
        withContext(dispatchers.computation) {
            clientDao.findLoginData()
        }

    /**
     * Deletes the DAO record first and then removes the wallet password entry. A later
     * findWalletPassword therefore returns the empty default. The notification token and the other
     * preferences are left as they are.
     */
    suspend fun clearUserData(id: Int) =
        withContext(dispatchers.computation) {
            clientDao.deleteLoginData(id)
            clientPreferences.walletPassword = null
        }

    suspend fun saveLoginData(data: LoginData) =
        withContext(dispatchers.computation) {
            clientDao.saveLoginData(data)
        }

    /**
     * The inferred result is the DAO's Boolean, read under dispatchers.computation.
     */
    suspend fun isBiometricAccessEnabled() =
        withContext(dispatchers.computation) {
            clientDao.isBiometricAccessEnabled()
        }

    /**
     * The request object is built here from the three arguments, so callers pass plain values.
     */
    suspend fun updateWalletStateToForgotPassword(agencyId: Int, account: Int, digit: String): Result<ResponseBody> =
        backgroundCall(
            loginService.esquecerSenha(
                RequisicaoEsquecerSenha(
                    idCarteira = agencyId,
                    mci = account,
                    idDispositivo = digit
                )
            ),
            dispatchers.io
        )

    /**
     * The wallet password is kept in preferences, not in the DAO. findWalletPassword reads it back
     * and clearUserData removes it.
     */
    suspend fun saveWalletPassword(password: String) =
        withContext(dispatchers.computation) {
            clientPreferences.walletPassword = password
        }

    /**
     * The return type is String?, but an absent value reads as the empty default rather than null.
     */
    suspend fun findWalletPassword() =
        withContext(dispatchers.computation) {
            clientPreferences.walletPassword
        }

    /**
     * This only saves the token on the device. updateNotificationToken is the call that sends a
     * token to the server.
     */
    suspend fun storeNotificationToken(token: String) {
        withContext(dispatchers.computation) {
            clientPreferences.notificationToken = token
        }
    }

    /**
     * Returns null until storeNotificationToken has run, since this preference defaults to null.
     */
    suspend fun findNotificationToken() =
        withContext(dispatchers.computation) {
            clientPreferences.notificationToken
        }

    suspend fun updateNotificationToken(notificacao: RequisicaoRegistrarTokenNotificacao): Result<ResponseBody> =
        backgroundCall(
            notificacaoService.registrarTokenNotificacao(notificacao),
            dispatchers.io
        )

    /**
     * Makes the same call as CardRepository.fetchClientAddressList.
     */
    suspend fun fetchClientAddress(numeroContaCartao: Int): Result<RespostaEndereco> =
        backgroundCall(enderecoService.recuperar(numeroContaCartao), dispatchers.io)

    suspend fun inscrever(requisicao: RequisicaoSolicitarInscricaoCampanhaVaiVisa): Result<RespostaSolicitarInscricaoCampanhaVaiVisa> =
        backgroundCall(campanhaService.inscrever(requisicao), dispatchers.io)

}
