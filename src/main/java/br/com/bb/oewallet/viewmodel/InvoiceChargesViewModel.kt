/*
 * Fetches the financial charges for one invoice and publishes them, along with a loading flag and
 * error snackbars, as LiveData. The request field remembers the last invoice asked for, and
 * fetchInvoiceCharges compares each call against it before calling InvoiceRepository.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.MutableLiveData

import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.http.response.RespostaEncargosFinanceirosFatura
import br.com.bb.oewallet.repository.InvoiceRepository

class InvoiceChargesViewModel(private val repository: InvoiceRepository) :
    CoroutineScopeViewModel() {

    val loading = SingleLiveEvent<Boolean>()
    val charges = MutableLiveData<RespostaEncargosFinanceirosFatura>()
    val snackbarMessage = SingleLiveEvent<ErrorResource.Snackbar>()

    /**
     * Holds the last pending or successful request, compared by data class equality.
     */
    private val request = MutableLiveData<InvoiceChargesRequest>()

    /**
     * Repeated calls for the same card account and invoice do nothing after the first, unless it failed.
     */
    fun fetchInvoiceCharges(cardAccountNumber: Int, invoiceSequentialNumber: Int) {
        launch {
            val newRequest = InvoiceChargesRequest(cardAccountNumber, invoiceSequentialNumber)
            // Skip when the same invoice was already requested
            if (request.value == newRequest) return@launch
            // The request is recorded before the repository call, so an identical call made while
            // it is still pending is also skipped.
            request.value = newRequest
            loading.value = true

            val result = repository.fetchInvoiceCharges(cardAccountNumber, invoiceSequentialNumber)
            if (result.isSuccessful) {
                charges.value = result.data
            } else {
                // Clearing the request lets the same invoice be retried.
                request.value = null
                url.value = result.url ?: ""
                snackbarMessage.value = ErrorResource.Snackbar.error(result.throwable?.message)
            }
            loading.value = false
        }
    }
}
