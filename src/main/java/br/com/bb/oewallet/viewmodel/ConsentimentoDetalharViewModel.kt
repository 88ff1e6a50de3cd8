/*
 * Loads the details of one consent and revokes a consent through OpenBankingRepository, publishing
 * each outcome as observable state. Each operation launches a coroutine on this ViewModel's scope
 * and sets isLoading to true. It then waits for the repository's Result and either posts the data
 * to that operation's own LiveData, or sets url and a one-shot error snackbar. isLoading is set
 * back to false on both branches.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.MutableLiveData

import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.Result
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.http.response.ConsentimentoDetalhado
import br.com.bb.oewallet.http.response.RespostaOPBRevogarConsentimento
import br.com.bb.oewallet.repository.OpenBankingRepository

import kotlinx.coroutines.launch

class ConsentimentoDetalharViewModel(
    private val openBakingRepository: OpenBankingRepository
) : CoroutineScopeViewModel() {

    /**
     * Filled only by detalharTipoFinalidade. revogarConsentimento writes to consentimentoRevogado
     * instead, so neither result overwrites the other.
     */
    val consentimentoDetalhado = MutableLiveData<ConsentimentoDetalhado>()
    val consentimentoRevogado = MutableLiveData<RespostaOPBRevogarConsentimento>()
    val error = SingleLiveEvent<ErrorResource.Snackbar>()
    val isLoading = SingleLiveEvent<Boolean>()

    fun revogarConsentimento(codigoUnicoSolicitacao: String) {
        launch {
            isLoading.value = true
            val response: Result<RespostaOPBRevogarConsentimento> =
                openBakingRepository.revogarConsentimento(id = codigoUnicoSolicitacao)
            if (response.isSuccessful) {
                // A successful Result must carry data, because null data here throws at the !!
                // operator.
                consentimentoRevogado.value = response.data!!
                isLoading.value = false
            } else {
                // On failure, url takes the Result's url, or an empty string when there is none.
                // The snackbar shows the throwable's message, which may be null.
                url.value = response.url ?: ""
                error.value =
                    ErrorResource.Snackbar.error(msg = response.throwable?.message)
                isLoading.value = false
            }
        }
    }

    fun detalharTipoFinalidade(codigoUnicoSolicitacao: String) {
        launch {
            isLoading.value = true
            val response: Result<ConsentimentoDetalhado> =
                openBakingRepository.detalharTipoFinalidade(tipo = codigoUnicoSolicitacao)
            if (response.isSuccessful) {
                consentimentoDetalhado.value = response.data!!
                isLoading.value = false
            } else {
                url.value = response.url ?: ""
                error.value =
                    ErrorResource.Snackbar.error(msg = response.throwable?.message)
                isLoading.value = false
            }
        }
    }
}
