/*
 * Requests a Visa provisioning payload for one card and reports the outcome through two one-shot
 * events. getPayload builds the request from the card's plastic number, CVV, and the month and
 * year split from its validation date, plus the wallet and device ids. It then calls the
 * repository inside a coroutine. On success it emits the payload on payloadState, and on failure
 * it signals errorState.
 */
package br.com.bb.oewallet.viewmodel

import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.entity.CardRequestPayment
import br.com.bb.oewallet.extension.DateUtils
import br.com.bb.oewallet.http.request.RequisicaoAprovisionamento
import br.com.bb.oewallet.repository.CardRepository
import kotlinx.coroutines.launch

class PushProvisioningViewModel (private val cardRepository: CardRepository) : CoroutineScopeViewModel() {

    val payloadState = SingleLiveEvent<Pair<String, CardRequestPayment>>()
    val errorState = SingleLiveEvent<Unit>()

    fun getPayload(cardRequestPayment: CardRequestPayment, walletId: String, idHardwareDevice: String) {
        launch {
            val response = cardRepository.payloadVisa(RequisicaoAprovisionamento(
                plasticNumber = cardRequestPayment.plasticNumber,
                cvv2 = cardRequestPayment.cvv,
                month = DateUtils.getMonth(cardRequestPayment.validationDate),
                year = DateUtils.getYear(cardRequestPayment.validationDate),
                walletId = walletId,
                idHardwareDevice = idHardwareDevice
            ))

            // A successful response that carries no data is still reported as an error.
            if (response.isSuccessful) {
                val payload = response.data
                if (payload != null) {
                    // The payload string is paired with the same card object that was passed in.
                    payloadState.setValue(Pair(payload.payload, cardRequestPayment))
                } else {
                    errorState.call()
                }
            } else {
                errorState.call()
            }
        }
    }
}
