/*
 * Loads the card invoices from the repository and exposes them as LiveData, grouped by due-date
 * year-month into sections with the newest month first. load() sets loading around the fetch,
 * shows a snackbar on an empty or failed result, and builds the sections on the computation
 * dispatcher. open() reuses the sections the screen already holds to emit the invoices for one
 * card account. The rating methods read and write the repository's stored time and never-ask flag.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.MutableLiveData

import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.entity.EstadoFatura
import br.com.bb.oewallet.entity.Fatura
import br.com.bb.oewallet.entity.InvoiceSection
import br.com.bb.oewallet.entity.OpenInvoice
import br.com.bb.oewallet.extension.DateUtils
import br.com.bb.oewallet.extension.dueDateAsYearMonth
import br.com.bb.oewallet.repository.InvoiceRepository
import br.com.bb.oewallet.repository.RatingRepository

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

import java.util.Date

import kotlinx.coroutines.withContext

class InvoicesViewModel(
        internal val repository: InvoiceRepository,
        private val ratingRepository: RatingRepository,
        internal val dispatchers: AppDispatchers
) : CoroutineScopeViewModel() {

    val snackbarMessage = SingleLiveEvent<ErrorResource.Snackbar>()
    /**
     * Keeps the last list of sections. Entries are typed nullable, and open() drops the nulls.
     */
    val invoices = MutableLiveData<List<InvoiceSection?>>()
    val empty = SingleLiveEvent<Boolean>()
    val loading = SingleLiveEvent<Boolean>()
    val openInvoice = SingleLiveEvent<OpenInvoice>()
    val showRating = SingleLiveEvent<Void>()

    fun load() {

        launch {

            loading.value = true

            val response = repository.fetchInvoices()
            if (response.isSuccessful) {

                // This tracking event fires on every successful fetch, whether the list is empty
                // or not.
                Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))

                // A null list and an empty list are both treated as empty. The response url is
                // stored in the base class's url field, or "" when it is null.
                if (response.data.isNullOrEmpty()) {
                    this@InvoicesViewModel.url.value = response.url ?: ""
                    snackbarMessage.value = ErrorResource.Snackbar(msg = "Lista vazia")
                    empty.value = true
                } else {
                    // Null entries are dropped before grouping.
                    val invoices = response.data?.filterNotNull() ?: arrayListOf()
                    empty.value = false
                    withContext(dispatchers.computation) {
                        // For example, two invoices due in March and one due in April give two
                        // keys, March with two invoices and April with one.
                        val grouped = invoices.groupBy { invoice -> invoice.dueDateAsYearMonth() }
                        // Descending key order puts the latest month first. Each section sums
                        // valorSaldoFaturaContaCartao and is flagged when any of its invoices is
                        // FUTURA.
                        val sections = grouped.keys.sortedByDescending { yearMonth -> yearMonth }
                                .map { yearMonth ->
                                    grouped[yearMonth]?.let { list ->
                                        InvoiceSection(
                                                month = yearMonth,
                                                sum = list.sumByDouble { invoice -> invoice.valorSaldoFaturaContaCartao },
                                                invoices = list,
                                                containsUpcomingInvoice = list.any {
                                                    it.estadoFatura == EstadoFatura.FUTURA
                                                }
                                        )
                                    }
                                }
                        // postValue is used because this block runs on the computation dispatcher,
                        // not the main thread.
                        this@InvoicesViewModel.invoices.postValue(sections)
                    }
                }
            } else {
                // On failure the snackbar carries the throwable's message and offers a retry.
                this@InvoicesViewModel.url.value = response.url ?: ""
                // -2: indefinite snackbar duration
                snackbarMessage.value = ErrorResource.Snackbar(msg = response.throwable?.message, duration = -2, retryable = true)
            }

            loading.value = false
        }
    }

    fun open(invoice: Fatura, sections: List<InvoiceSection?>) {
        launch {
            withContext(dispatchers.computation) {
                // Keeps the invoices from every section that share the tapped invoice's
                // numeroContaCartao. Reversing puts the earliest month first.
                val invoices = sections.filterNotNull()
                        .flatMap { section -> section.invoices }
                        .filter { it.numeroContaCartao == invoice.numeroContaCartao }
                        .reversed()

                // For example, "OUROCARD VISA INTERNATIONAL" becomes "visa international" and then
                // "Visa International".
                val modalidade = invoice.nomeModalidade
                        .replace("OUROCARD ", "")
                        .toLowerCase()
                        .split(" ").joinToString(separator = " ") {
                            it.capitalize()
                        }

                // selectedIndex is -1 when the invoice is not found in the filtered list.
                openInvoice.postValue(OpenInvoice(
                        invoices = ArrayList(invoices),
                        cardName = modalidade,
                        selectedIndex = invoices.indexOf(invoice)
                ))
            }
        }
    }


    fun showRatingIfNeeded() {
        // This is true once the current time passes the stored time. Combined with neverAsk being
        // false, it fires showRating.
        val isBeforeTime = Date().time > ratingRepository.time
        val neverAsk = ratingRepository.neverAsk
        if (isBeforeTime && !neverAsk) {
            showRating.call()
        }
    }

    fun ratingAskMeLater() {
        // Stores the time one day from now, so showRatingIfNeeded stays silent until then.
        val date = DateUtils.addDay(Date(), 1)
        ratingRepository.askMeLater(date.time)
    }

    fun ratingNeverShow() {
        ratingRepository.neverAsk = true
    }
}
