/*
 * Loads the tokens provisioned for a plastic number and exposes them through three events: a
 * loading flag, the token list, or a warning snackbar on failure.
 */
package br.com.bb.oewallet.viewmodel

import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.entity.TokenGoogle
import br.com.bb.oewallet.repository.PushProvisioningRepository
import kotlinx.coroutines.launch

class ListProvisionedTokensViewModel(
    private val repository: PushProvisioningRepository
) : CoroutineScopeViewModel() {

    val loading = SingleLiveEvent<Boolean>()
    val snackbarMessage = SingleLiveEvent<ErrorResource.Snackbar>()
    val tokens = SingleLiveEvent<List<TokenGoogle>>()

    fun fetchProvisionedTokens(plasticNumber: Long) {
        launch {
            // Loading is set before the request and cleared after either outcome.
            loading.value = true

            val response = repository.fetchProvisioned(plasticNumber)
            when {

                // Only a successful response publishes data. Any other response shows a fixed
                // warning instead.
                response.isSuccessful -> {
                    tokens.value = response.data
                }

                else -> {
                    snackbarMessage.value = ErrorResource.Snackbar.warn("Não foi possível recuperar token")
                }

            }

            loading.value = false
        }
    }
}
