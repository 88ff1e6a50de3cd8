/*
 * Fetches the transmitted consents through BaseViewModel.call. The request, success and failure
 * steps are passed as lambdas rather than in a coroutine launched here.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.MutableLiveData

import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.http.response.Consentimento
import br.com.bb.oewallet.repository.OpenBankingRepository

class ConsentimentoTransmitidoViewModel(
    private val openBakingRepository: OpenBankingRepository
) : BaseViewModel() {

    val consentimento = MutableLiveData<List<Consentimento>>()
    /**
     * Declared as the general ErrorResource type, although buscarConsentimentos only posts a
     * Snackbar error to it.
     */
    val errorResource = SingleLiveEvent<ErrorResource>()
    val isLoading = SingleLiveEvent<Boolean>()

    /**
     * isLoading is set to true inside the request lambda, so it changes only when call runs that
     * request. Both onSuccess and onError set it back to false.
     */
    fun buscarConsentimentos() {
        call(
            request = {
                isLoading.value = true
                openBakingRepository.buscarConsentimentos()
            },
            onSuccess = {
                consentimento.value = it
                isLoading.value = false
            },
            onError = {
                isLoading.value = false

                errorResource.value =
                    ErrorResource.Snackbar.error(msg = it?.message)
                ErrorResource.Snackbar.error(msg = it?.message)
            }
        )
    }
}
