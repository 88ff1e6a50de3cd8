package br.com.bb.oewallet.viewmodel

import android.util.Patterns

import androidx.lifecycle.MutableLiveData

import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.http.request.RequisicaoSolicitarInscricaoCampanhaVaiVisa
import br.com.bb.oewallet.http.response.StatusIncricao
import br.com.bb.oewallet.repository.ClientRepository

/**
 * Campaign subscription: checks phone and e-mail, sends the subscription and reports the outcome
 * with the client's name.
 */
class DisneyViewModel(private val clientRepository: ClientRepository) : CoroutineScopeViewModel() {

    val username = MutableLiveData<String>()
    val successSubscription = SingleLiveEvent<Pair<String, StatusIncricao>>()
    val unsuccessSubscription = SingleLiveEvent<String?>()
    val snackbarMessage = SingleLiveEvent<ErrorResource.Snackbar>()
    val loading = SingleLiveEvent<Boolean>()
    val phoneState = SingleLiveEvent<Boolean>()
    val emailState = SingleLiveEvent<Boolean>()
    val regrasTermosState = MutableLiveData<Boolean>()

    init {
        launch {
            username.value = clientRepository.findLoginData()?.name
        }
    }

    /**
     * The button is enabled only when both the rules and the terms are accepted.
     */
    fun enableSubscribeButton(regras: Boolean, termos: Boolean) {
        regrasTermosState.value = regras && termos
    }

    /**
     * The phone is read as area code (first two digits) and number (the rest), ignoring the mask,
     * so "(11) 91234-5678" sends 11 and 912345678. An invalid phone or e-mail sends nothing.
     */
    fun subscribe(phone: String, email: String) {
        val digits = phone.replace("\\D".toRegex(), "")
        val phoneValid = digits.length == 10 || digits.length == 11
        val emailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches()
        if (!phoneValid) phoneState.value = false
        if (!emailValid) emailState.value = false
        if (!phoneValid || !emailValid) return

        launch {
            loading.value = true
            val response = clientRepository.inscrever(
                RequisicaoSolicitarInscricaoCampanhaVaiVisa(
                    numeroDiscagemDiretaDistancia = digits.substring(0, 2).toInt(),
                    numeroTelefone = digits.substring(2).toInt(),
                    textoEmail = email
                )
            )
            val status = response.data?.statusInscricao
            if (response.isSuccessful && status != null && status != StatusIncricao.E) {
                successSubscription.value = Pair(username.value ?: "", status)
            } else if (response.isSuccessful) {
                unsuccessSubscription.value = null
            } else {
                url.value = response.url ?: ""
                snackbarMessage.value = ErrorResource.Snackbar.error(response.throwable?.message)
            }
            loading.value = false
        }
    }
}
