/*
 * Validates a new wallet password and its confirmation, and if they pass, asks the repository to
 * create the password for the wallet in the given login data. On success, the wallet returned by
 * the server replaces the one in the login data, and the result is saved and then emitted.
 * Observers get loading on/off events, a one-shot warning or error snackbar, and the updated
 * LoginData. Each failed check clears url, posts a warning, turns loading off and stops before any
 * request is sent.
 */
package br.com.bb.oewallet.viewmodel

import br.com.bb.oewallet.R
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.entity.LoginData
import br.com.bb.oewallet.helper.Messages
import br.com.bb.oewallet.http.request.RequisicaoIncluirCarteriaEletronica
import br.com.bb.oewallet.repository.ClientRepository
import kotlinx.coroutines.launch

class CreateWalletPasswordViewModel(
    private val repository: ClientRepository,
    private val messages: Messages
) : CoroutineScopeViewModel() {

    val snackbarMessage = SingleLiveEvent<ErrorResource.Snackbar>()
    val loading = SingleLiveEvent<Boolean>()
    val result = SingleLiveEvent<LoginData>()

    /**
     * Checks run in order: empty, too short, then mismatch. The first one that fails picks the
     * message. For example, if the wallet_password integer were 6, "12345"/"12345" would fail the
     * length check and never reach the match check.
     */
    fun createPassword(password: String, confirmPassword: String, loginData: LoginData) {
        launch {
            loading.value = true
            if (password.isEmpty() || confirmPassword.isEmpty()) {
                url.value = ""
                snackbarMessage.value =
                    ErrorResource.Snackbar.warn(messages.getMessage(R.string.preencha_senha_corretamente))
                loading.value = false
                return@launch
            }

            // Each field is measured against the same integer resource on its own. A short
            // confirmation gives senha_invalida even when the two values also differ.
            if (password.length < messages.getInteger(R.integer.wallet_password) || confirmPassword.length < messages.getInteger(
                    R.integer.wallet_password
                )
            ) {
                url.value = ""
                snackbarMessage.value =
                    ErrorResource.Snackbar.warn(messages.getMessage(R.string.senha_invalida))
                loading.value = false
                return@launch
            }

            if (password != confirmPassword) {
                url.value = ""
                snackbarMessage.value =
                    ErrorResource.Snackbar.warn(messages.getMessage(R.string.senha_nao_confere))
                loading.value = false
                return@launch
            }

            // The request reuses the id of the wallet already in loginData.
            val request = RequisicaoIncluirCarteriaEletronica(loginData.wallet.id, password)
            val response = repository.createPassword(request)
            if (response.isSuccessful) {
                // If the call succeeds but data is null, nothing is saved or emitted on result.
                // Only loading is turned off.
                response.data?.let {
                    // copy keeps every other login field and swaps only the wallet. The update is
                    // saved before observers receive it.
                    val update = loginData.copy(wallet = it)
                    repository.saveLoginData(update)
                    result.value = update
                }
            } else {
                // url falls back to an empty string when the failed response has none.
                url.value = response.url ?: ""
                snackbarMessage.value = ErrorResource.Snackbar.error(response.throwable?.message)
            }
            loading.value = false
        }
    }
}
