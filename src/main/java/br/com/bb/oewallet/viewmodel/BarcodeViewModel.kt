/*
 * Loads an invoice summary and its bank slip for one request, publishing the summary, the barcode
 * number and a barcode bitmap through LiveData events, and showing errors as snackbar messages.
 * findBankSlip runs the two repository calls in sequence inside one coroutine and sets loading
 * around them. copyBarcodeNumber reads the slip kept from the last successful fetch.
 */
package br.com.bb.oewallet.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.entity.ResumoFatura
import br.com.bb.oewallet.extension.asBitmap
import br.com.bb.oewallet.http.helper.RequisicaoResumoFatura
import br.com.bb.oewallet.http.response.RespostaBoleto
import br.com.bb.oewallet.repository.InvoiceRepository
import java.io.IOException
import kotlinx.coroutines.withContext
import timber.log.Timber

class BarcodeViewModel(
    private val invoiceRepository: InvoiceRepository,
    private val dispatchers: AppDispatchers
): CoroutineScopeViewModel() {

    /**
     * Holds the last successful slip response; copyBarcodeNumber reads its barcode number, so it
     * emits null until a fetch succeeds.
     */
    private var ticketResult: RespostaBoleto? = null

    val ticket = SingleLiveEvent<Bitmap>()
    val summary = SingleLiveEvent<ResumoFatura>()
    val snackbarMessage = SingleLiveEvent<ErrorResource.Snackbar>()
    val barcodeText = MutableLiveData<String>()

    val copyBarcodeNumber = SingleLiveEvent<String>()
    val loading = MutableLiveData<Boolean>()

    fun findBankSlip(summaryRequest: RequisicaoResumoFatura) {
        launch {

            // This is set through value, so launch must run this code on the main thread.
            loading.value = true

            val summaryResult = invoiceRepository.fetchSummary(summaryRequest)
            if (summaryResult.isSuccessful) {
                summary.value = summaryResult.data
            } else {
                url.value = summaryResult.url
                snackbarMessage.value = ErrorResource.Snackbar.error(summaryResult.throwable?.message)
            }

            // This runs even when the summary fetch failed, so one request can yield both a
            // summary error and a slip.
            val ticketsResult = invoiceRepository.fetchTickets(
                summaryRequest.numeroContaCartao,
                "00000000",
                summaryRequest.numeroSequencialFatura
            )
            if (!ticketsResult.isSuccessful) {
                // A failed result without a throwable sets neither url nor a message.
                ticketsResult.throwable?.let {
                    url.value = ticketsResult.url
                    snackbarMessage.value = ErrorResource.Snackbar.error(it.message)
                }
            } else {
                ticketResult = ticketsResult.data
                barcodeText.value = ticketsResult.data?.numeroCodigoBarras

                try {
                    // The bitmap is decoded off the main thread, hence postValue; an IOException
                    // from decoding is caught below.
                    withContext(dispatchers.computation) {
                        val bitmap = ticketsResult.data?.codigoBarras?.asBitmap()
                        ticket.postValue(bitmap)
                    }
                } catch (e: IOException) {
                    url.value = ticketsResult.url
                    Timber.e(e, "Erro ao obter uri da imagem do boleto")
                    snackbarMessage.value =
                        ErrorResource.Snackbar.error("Erro ao obter imagem do boleto")
                }
            }
            loading.value = false
        }
    }

    fun copyBarcodeNumber() {
        copyBarcodeNumber.value = ticketResult?.numeroCodigoBarras
    }
}
