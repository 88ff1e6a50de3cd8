/*
 * Fetches the revoked consents and exposes them as one list. A call sets isLoading to true, awaits
 * the repository, then publishes either the list or a url plus a one-shot error snackbar.
 * isLoading is set back to false in both cases.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.MutableLiveData

import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.Result
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.http.response.Consentimento
import br.com.bb.oewallet.repository.OpenBankingRepository

import kotlinx.coroutines.launch

class ConsentimentoInativoViewModel(
    private val openBakingRepository: OpenBankingRepository
) : CoroutineScopeViewModel() {

    val consentimento = MutableLiveData<List<Consentimento>>()
    val error = SingleLiveEvent<ErrorResource.Snackbar>()
    val isLoading = SingleLiveEvent<Boolean>()

    fun buscarConsentimentosRevogados() {
        launch {
            isLoading.value = true
            val response: Result<List<Consentimento>> =
                openBakingRepository.buscarConsentimentosRevogados()
            if (response.isSuccessful) {
                // The whole list is replaced on each successful fetch. An empty list from the
                // repository is published unchanged.
                consentimento.value = response.data!!
                isLoading.value = false
            } else {
                url.value = response.url ?: ""
                error.value = ErrorResource.Snackbar.error(msg = response.throwable?.message)
                isLoading.value = false
            }
        }
    }
}
