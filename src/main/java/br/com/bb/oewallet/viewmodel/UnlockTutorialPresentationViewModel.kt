/*
 * Drives a screen that validates a terminal QR code and can repeat a login using credentials held
 * in LoginActivity's static loginCardAppToApp and loginAccountAppToApp. Every result leaves
 * through a one-shot event. loading brackets the QR request, successCameraQrCode carries the
 * server message and error a snackbar. resultLogin carries mapped login data and deviceNameState
 * the nickname.
 */
package br.com.bb.oewallet.viewmodel

import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.entity.LoginData
import br.com.bb.oewallet.entity.RequestValidacaoLiberacao
import br.com.bb.oewallet.extension.asLoginData
import br.com.bb.oewallet.http.request.Password
import br.com.bb.oewallet.http.request.RequisicaoLoginCartao
import br.com.bb.oewallet.http.request.RequisicaoLoginContaCorrente
import br.com.bb.oewallet.repository.ClientRepository
import br.com.bb.oewallet.ui.LoginActivity
import kotlinx.coroutines.launch

class UnlockTutorialPresentationViewModel(
    private val repository: ClientRepository,
    private val loginRepository: ClientRepository
) : CoroutineScopeViewModel() {

    val loading = SingleLiveEvent<Boolean>()
    val resultLogin = SingleLiveEvent<LoginData>()
    val successCameraQrCode = SingleLiveEvent<String>()
    val error = SingleLiveEvent<ErrorResource.Snackbar>()
    val deviceNameState = SingleLiveEvent<String>()

    fun setDeviceName(apelido: String) {
        deviceNameState.setValue(apelido)
    }

    /**
     * If both static holders are set, the account nickname is emitted last and wins; a null
     * nickname becomes an empty string, and with neither set nothing is emitted.
     */
    fun findDeviceName(){
        LoginActivity.loginCardAppToApp?.let {
            deviceNameState.setValue(it.apelido ?: "")
        }

        LoginActivity.loginAccountAppToApp?.let {
            deviceNameState.setValue(it.apelido ?: "")
        }
    }

    fun validateQrCode(codeQr: String, idDispositivo: String) {

        launch {
            // loading is cleared after either branch, including a successful response whose data
            // or mensagem is null, which emits nothing else.
            loading.value = true
            val response = repository.validateTerminalQrCode(RequestValidacaoLiberacao(codeQr, idDispositivo))
            if (response.isSuccessful) {
                response.data?.let {
                    it.mensagem?.let {
                        successCameraQrCode.value = it
                    }
                }
            } else {
                // The snackbar text comes from the failure's throwable and is null when there is
                // none.
                error.value = ErrorResource.Snackbar.error(response.throwable?.message)
            }
            loading.value = false
        }

    }

    /**
     * Tries the card login and then the account login in one coroutine, so with both holders set
     * two requests are made and resultLogin can fire twice; failed logins emit nothing.
     */
    fun retryLogin() {
        launch {
            LoginActivity.loginCardAppToApp?.let {
                val result = loginRepository.card(RequisicaoLoginCartao(
                    it.numeroPlastico,
                    Password.Card(it.senha),
                    it.idDispositivo,
                    apelido = it.apelido
                ))

                if (result.isSuccessful) {
                    val data = result.data
                    // Requiring a non-empty nickname and device id here is what keeps the !! below
                    // from throwing.
                    if (data != null &&
                        !it.apelido.isNullOrEmpty() &&
                        !it.idDispositivo.isNullOrEmpty()
                    ) {
                        resultLogin.value = data.asLoginData(
                            isWallet = false,
                            nickname = it.apelido!!,
                            deviceId = it.idDispositivo!!
                        )
                    }
                }
            }

            LoginActivity.loginAccountAppToApp?.let {
                val result = loginRepository.account(
                    RequisicaoLoginContaCorrente(
                        it.agencia,
                        it.conta,
                        Password.Account(it.password),
                        it.titularidade,
                        it.apelido,
                        it.idDispositivo
                    )
                )

                if (result.isSuccessful) {
                    // Only the first element of the account response is mapped, and only when it,
                    // the nickname and the device id are all present.
                    if (result.data != null
                        && result.data!![0] != null
                        && !it.apelido.isNullOrEmpty()
                        && !it.idDispositivo.isNullOrEmpty()
                    ) {
                        resultLogin.value = result.data!![0]!!.asLoginData(
                            isWallet = false,
                            nickname = it.apelido!!,
                            deviceId = it.idDispositivo!!
                        )
                    }
                }
            }
        }
    }
}
