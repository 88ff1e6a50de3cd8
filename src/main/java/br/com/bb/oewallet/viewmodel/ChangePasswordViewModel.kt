/*
 * Validates a wallet password change, sends it through the repository on a coroutine and reports
 * the outcome through one-shot events. changeWalletPassword runs the checks synchronously and,
 * only when all pass, hands the raw strings to changePw, which looks up stored login data, calls
 * the repository and, on success, stores the new password locally. The loading flag is set true
 * first and cleared on every path that returns normally.
 */
package br.com.bb.oewallet.viewmodel

import br.com.bb.oewallet.R
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.helper.Messages
import br.com.bb.oewallet.http.request.Password
import br.com.bb.oewallet.http.request.RequisicaoAlterarSenha
import br.com.bb.oewallet.repository.ClientRepository
import kotlinx.coroutines.launch

class ChangePasswordViewModel(
    private val repo: ClientRepository,
    private val msgs: Messages,
) : CoroutineScopeViewModel() {

    val error = SingleLiveEvent<ErrorResource.Snackbar>()
    val success = SingleLiveEvent<String>()
    val loading = SingleLiveEvent<Boolean>()

    fun changeWalletPassword(
        current: Password.Wallet,
        new: Password.Wallet,
        confirmation: Password.Wallet,
    ) {
        loading.value = true
        // Reset before each attempt so a url left by an earlier failure is not carried over.
        url.value = String()

        // The first failing branch wins: if new equals current and confirmation also differs, only
        // the equal-passwords warning is shown.
        when {
            !current.isValid() -> error.value =
                ErrorResource.Snackbar.warn(msgs.getMessage(R.string.preencha_senha_atual_corretamente))
            !new.isValid() -> error.value =
                ErrorResource.Snackbar.warn(msgs.getMessage(R.string.preencha_nova_senha_corretamente))
            !confirmation.isValid() -> error.value =
                ErrorResource.Snackbar.warn(msgs.getMessage(R.string.preencha_nova_senha_corretamente))
            new == current -> error.value =
                ErrorResource.Snackbar.warn(msgs.getMessage(R.string.msg_senhas_iguais))
            new != confirmation -> error.value =
                ErrorResource.Snackbar.warn(msgs.getMessage(R.string.msg_senhas_nao_conferem))

            else -> {
                changePw(
                    current.pass!!,
                    new.pass!!,
                    confirmation.pass!!
                )
                return
            }
        }

        loading.value = false
    }

    private fun changePw(
        current: String,
        newPass: String,
        confirmation: String
    ) = launch {
        // With no stored login data the attempt ends quietly: loading is cleared but no error is
        // emitted.
        val data = repo.findLoginData() ?: run {
            loading.value = false
            return@launch
        }

        val senha = RequisicaoAlterarSenha(
            data.wallet.id,
            current,
            newPass,
            confirmation,
            idDispositivo = data.deviceId
        )

        val result = repo.changeWalletPassword(senha)
        loading.value = false

        if (!result.isSuccessful) {
            url.value = result.url ?: String()
            error.value = ErrorResource.Snackbar.error(result.throwable?.message)
            return@launch
        }

        // The new password is kept locally only after the server reports success.
        repo.saveWalletPassword(newPass)
        success.value = result.data?.mensagem
    }
}
