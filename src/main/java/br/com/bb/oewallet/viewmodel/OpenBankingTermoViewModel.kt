/*
 * Loads the adhesion term from the repository and publishes it. The loading flag is raised before
 * the call and lowered on both success and failure.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.MutableLiveData
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.http.response.TermoAdesaoOPB
import br.com.bb.oewallet.repository.OpenBankingRepository
import kotlinx.coroutines.launch

class OpenBankingTermoViewModel(
    private val openBakingRepository: OpenBankingRepository
) : CoroutineScopeViewModel() {
    val termoAdesao = MutableLiveData<TermoAdesaoOPB>()
    val error = SingleLiveEvent<ErrorResource.Snackbar>()
    val isLoading = SingleLiveEvent<Boolean>()

    fun consultarTermoAdesao() = launch {
        isLoading.value = true
        val result = openBakingRepository.consultarTermoAdesao()
        if (result.isSuccessful) {
            // The !! assumes a successful result always carries data; a null here throws.
            termoAdesao.value = result.data!!
            isLoading.value = false
        } else {
            // url comes from the base class. A missing URL is published as an empty string so
            // observers still receive a value.
            url.value = result.url ?: ""
            error.value = ErrorResource.Snackbar.error(result.throwable?.message)
            isLoading.value = false
        }
    }
}
