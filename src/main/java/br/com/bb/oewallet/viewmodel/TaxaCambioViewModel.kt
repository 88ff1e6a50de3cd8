/*
 * Fetches a CotacaoDolar for the given time from cardRepository.fetchCambio inside a coroutine. It
 * emits the data on success, or sets url and an error message on failure.
 */
package br.com.bb.oewallet.viewmodel

import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.http.response.CotacaoDolar
import br.com.bb.oewallet.repository.CardRepository

class TaxaCambioViewModel(private val cardRepository: CardRepository) : CoroutineScopeViewModel() {

    val successTaxaCambio = SingleLiveEvent<CotacaoDolar>()
    val load = SingleLiveEvent<Boolean>()
    val error = SingleLiveEvent<String>()

    fun applyDate(time: Long) {
        launch {
            load.value = true
            val result = cardRepository.fetchCambio(time)
            if (result.isSuccessful) {
                successTaxaCambio.value = result.data
            } else {
                url.value = result.url ?: ""
                error.value = result.errorMessage()
            }
            // This runs after both branches, so load ends false whenever fetchCambio returns.
            load.value = false
        }
    }
}
