/*
 * Drives a card invoice screen: load stores the invoice and card name, then starts separate
 * summary and transaction requests. Results go to LiveData, and errors go to a one-shot snackbar
 * event. The full transaction list is kept in _transactions, so search can filter it again without
 * another request. Payment, barcode and charges actions emit one-shot events built from the stored
 * invoice, so load must have run first.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.MutableLiveData

import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.entity.Fatura
import br.com.bb.oewallet.entity.OpenInvoiceCharges
import br.com.bb.oewallet.entity.ResumoFatura
import br.com.bb.oewallet.entity.TransacaoFatura
import br.com.bb.oewallet.extension.DateUtils
import br.com.bb.oewallet.extension.containsIgnoreCase
import br.com.bb.oewallet.http.helper.RequisicaoResumoFatura
import br.com.bb.oewallet.http.helper.RequisicaoTransacoesFatura
import br.com.bb.oewallet.repository.InvoiceRepository
import br.com.bb.oewallet.repository.RatingRepository

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

import java.util.Date

import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import timber.log.Timber

class InvoicesTransactionsViewModel(
    private val repository: InvoiceRepository,
    private val ratingRepository: RatingRepository,
    private val dispatchers: AppDispatchers
) : CoroutineScopeViewModel() {

    val snackbarMessage = SingleLiveEvent<ErrorResource.Snackbar>()
    val loading = SingleLiveEvent<Boolean>()

    val invoicePayment = SingleLiveEvent<Pair<Fatura, ResumoFatura>>()
    val barcode = SingleLiveEvent<Fatura>()
    val showRating = SingleLiveEvent<Void>()
    val openInvoiceCharges = SingleLiveEvent<OpenInvoiceCharges>()
    val transactions = MutableLiveData<List<TransacaoFatura>>()
    val transactionsFiltered = MutableLiveData<List<TransacaoFatura>>()
    val summary = MutableLiveData<ResumoFatura>()
    val pdf = MutableLiveData<ResponseBody>()

    /**
     * Unfiltered list from the last successful fetch. search filters this list, while transactions
     * holds what is currently shown.
     */
    private var _transactions = listOf<TransacaoFatura>()
    /**
     * Set inside load's coroutine. Every method that reads it throws
     * UninitializedPropertyAccessException if it runs before that assignment.
     */
    private lateinit var invoice: Fatura
    private var cardName: String? = null

    fun load(invoice: Fatura, cardName: String?) {
        launch {
            this@InvoicesTransactionsViewModel.invoice = invoice
            this@InvoicesTransactionsViewModel.cardName = cardName
            // Each fetch launches its own coroutine, so the two requests run concurrently, this
            // block does not wait for them, and either result may arrive first.
            fetchSummary(invoice)
            fetchTransactions(invoice)
        }
    }

    private fun fetchTransactions(fatura: Fatura) = launch {
        // The loading flag covers only the transaction request, not the summary.
        loading.value = true
        with(fatura) {
            val requestTransactions = RequisicaoTransacoesFatura(
                numeroSequencialFaturaContaCartao, numeroContaCartao, dataVencimentoFatura, estadoFatura
            )
            val result = repository.fetchTransactions(requestTransactions)

            // Null entries are dropped from listaTransacao. Failures show the throwable's message,
            // which may be null.
            if (result.isSuccessful && result.data != null) {
                _transactions = result.data.listaTransacao.filterNotNull()
                transactions.value = result.data.listaTransacao.filterNotNull()
            } else {
                val error = result.throwable?.message
                snackbarMessage.value = ErrorResource.Snackbar.error(error)
            }

        }
        loading.value = false
    }

    private fun fetchSummary(fatura: Fatura) = launch {
        with(fatura) {
            val requestSummary = RequisicaoResumoFatura(
                numeroSequencialFaturaContaCartao,
                numeroContaCartao,
                dataVencimentoFatura,
                estadoFatura
            )

            val result = repository.fetchSummary(requestSummary)

            with(result) {
                // On success the summary is published even when data is null. A failure is only
                // logged, with no snackbar.
                if (isSuccessful) {
                    summary.value = result.data
                    Adjust.trackEvent(AdjustEvent("qusc22"))
                } else Timber.w("Erro ao obter o resumo da fatura (sequencial = ${numeroSequencialFaturaContaCartao}, conta cartão = ${numeroContaCartao})")
            }
        }
    }

    fun openInvoicePayment() {
        // Does nothing until a summary has arrived.
        summary.value?.let {
            this.invoicePayment.value = invoice to it
        }
    }

    fun generateBarcode() {
        this.barcode.value = invoice
    }

    fun openInvoiceCharges() {
        this.openInvoiceCharges.value = OpenInvoiceCharges(invoice.numeroContaCartao, invoice.numeroSequencialFaturaContaCartao, cardName)
    }

    fun search(text: String?) {
        launch {
            // Null or empty text restores the full list.
            if (text.isNullOrEmpty()) this@InvoicesTransactionsViewModel.transactions.value =
                _transactions
            else {
                val date = this@InvoicesTransactionsViewModel.invoice.dataVencimentoFatura
                // Filtering runs on the computation dispatcher, so the result is posted with
                // postValue rather than set directly. It matches case-insensitive substrings, for
                // example "mercado" matches "MERCADO CENTRAL"; items with null text are excluded.
                withContext(dispatchers.computation){
                    val result =
                        _transactions.filter { it.textoMovimentoContaCartao?.contains(text, true) == true }
                    this@InvoicesTransactionsViewModel.transactions.postValue(result)
                }
            }
        }
    }

    fun getInvoicePDF(cardAccountNumber: Int, invoiceSequentialNumber: Int) {
        launch {
            loading.value = true
            val result = repository.fetchPDF(cardAccountNumber, invoiceSequentialNumber)

            // A successful response with null data leaves pdf unchanged and shows no snackbar.
            if (result.isSuccessful) {
                result.data?.let {
                    pdf.value = it
                }
            } else {
                val error = result.throwable?.message
                snackbarMessage.value = ErrorResource.Snackbar.error(error)
            }

            loading.value = false
        }
    }

    fun loadListFromQuery(query: String) {
        // Filters the currently shown transactions, not _transactions, so it narrows any earlier
        // search. If transactions has no value, null is published.
        val list: List<TransacaoFatura>? = transactions.value?.filter {
            it.textoMovimentoContaCartao.containsIgnoreCase(query)!!
        }
        transactionsFiltered.value = list
    }

    fun showRatingIfNeeded() {
        // Shows the prompt only when the current epoch millis exceed the stored time and never-ask
        // is unset.
        if (Date().time > ratingRepository.time && !ratingRepository.neverAsk) showRating.call()
    }

    fun ratingAskMeLater() {
        // Stores a time one day from now, so showRatingIfNeeded stays silent until then.
        val tomorrow = DateUtils.addDay(Date(), 1)
        ratingRepository.askMeLater(tomorrow.time)
    }

    fun ratingNeverShow() {
        ratingRepository.neverAsk = true
    }
}
