/*
 * Loads the card's reissue fee and the client's address for a reissue screen, then submits the
 * reissue request and reports the outcome through observable events. init stores the card and
 * account numbers and runs both fetches one after the other inside a coroutine. It publishes them
 * together as one ReissueData, with loading toggled around the work. requestReissue reuses the
 * stored numbers, so init must have assigned them first. On success it records an Adjust event and
 * emits a success snackbar; on failure it masks the failing URL and emits an error snackbar.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.MutableLiveData

import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.entity.RespostaEndereco
import br.com.bb.oewallet.extension.hideNumberCard
import br.com.bb.oewallet.http.request.RequisicaoSolicitarSegundaVia
import br.com.bb.oewallet.http.response.RespostaConsultarValorSegundaVia
import br.com.bb.oewallet.http.response.RespostaMensagem
import br.com.bb.oewallet.repository.CardRepository
import br.com.bb.oewallet.repository.ClientRepository

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

import kotlin.properties.Delegates

class ReissueCardViewModel(
    private val repo: CardRepository,
    private val clientRepository: ClientRepository
) : CoroutineScopeViewModel() {

    /**
     * Throws IllegalStateException if read before init's coroutine assigns it; requestReissue
     * reads it both as the path argument and inside the request body.
     */
    private var cardNumber: Long by Delegates.notNull()
    var cardAccountNumber: Int by Delegates.notNull()
    val loading = SingleLiveEvent<Boolean>()
    val requesting = SingleLiveEvent<Boolean>()
    val snackbarMessage = SingleLiveEvent<ErrorResource.Snackbar>()
    val successfulRequest = SingleLiveEvent<ErrorResource.Snackbar>()
    val data = MutableLiveData<ReissueData>()

    fun init(cardNumber: Long, cardAccountNumber: Int) {
        launch {
            this@ReissueCardViewModel.cardNumber = cardNumber
            this@ReissueCardViewModel.cardAccountNumber = cardAccountNumber

            loading.value = true
            // Each fetch turns a failed response into null instead of stopping, so a failed fee
            // lookup still lets the address load, and the other way round.
            val reissueValue = repo.fetchReissueValue(cardNumber)
                .run {
                    if (isSuccessful)
                        data as RespostaConsultarValorSegundaVia?
                    else
                        null
                }

            val address = clientRepository.fetchClientAddress(cardAccountNumber)
                .run {
                    if (isSuccessful)
                        data as RespostaEndereco?
                    else
                        null
                }

            // Published even when both parts are null, so observers must handle a missing fee or
            // address.
            data.value = ReissueData(reissueValue, address)
            loading.value = false
        }
    }

    fun requestReissue(shippingType: Int) {
        launch {
            requesting.value = true
            val result = repo.requestReissue(
                cardNumber,
                RequisicaoSolicitarSegundaVia(
                    cardNumber,
                    this@ReissueCardViewModel.cardAccountNumber,
                    shippingType
                )
            )
            // Cleared before branching so the flag resets on both success and failure.
            requesting.value = false
            if (result.isSuccessful) {
                Adjust.trackEvent(AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"))
                val mensagem = result.data as RespostaMensagem?
                successfulRequest.value = ErrorResource.Snackbar.success(mensagem?.mensagem)
            } else {
                // Card numbers in the failing URL are masked before exposing it
                url.value = result.url?.hideNumberCard().orEmpty()
                snackbarMessage.value = ErrorResource.Snackbar.error(result.throwable?.message)
            }
        }
    }
}
