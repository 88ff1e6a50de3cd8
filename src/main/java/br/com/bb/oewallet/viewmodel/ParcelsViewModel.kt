/*
 * Loads the installments of one purchase and lets the user anticipate them. load stores the card
 * account, title and plastic number, fetches the parcels and publishes either the response to
 * parcels or the failure message to error, with loading set around the call.
 * confirmParcelAnticipation and anticipate both work from the loaded response, so each does
 * nothing until a load has succeeded.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.MutableLiveData
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.extension.toMoney
import br.com.bb.oewallet.http.response.RespostaParcelasCompra
import br.com.bb.oewallet.repository.PurchaseRepository
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import kotlin.properties.Delegates

class ParcelsViewModel(private val repository: PurchaseRepository) : CoroutineScopeViewModel() {

	val loading = SingleLiveEvent<Boolean>()
	val error = SingleLiveEvent<String>()
	val anticipationError = SingleLiveEvent<String>()
	val anticipationSuccess = SingleLiveEvent<Unit>()
	val confirmParcelAnticipation = SingleLiveEvent<String>()
	val parcels = MutableLiveData<RespostaParcelasCompra>()
	private var plasticNumber: String? = null
	private var purchaseTitle: String? = null
	/**
	 * The notNull delegate throws IllegalStateException if read before load assigns it; anticipate
	 * reads it only once parcels holds a value, which only load sets.
	 */
	private var cardAccountNumber: Int by Delegates.notNull()

	fun load(code: String, date: String, cardAccountNumber: Int, purchaseTitle: String?, plasticNumber: String?) {
		launch {
			this@ParcelsViewModel.purchaseTitle = purchaseTitle
			this@ParcelsViewModel.cardAccountNumber = cardAccountNumber
			this@ParcelsViewModel.plasticNumber = plasticNumber

			loading.value = true

			val result = repository.fetchParcels(code, date, cardAccountNumber)

			if (result.isSuccessful) {
				parcels.value = result.data
			} else {
				// The throwable or its message may be null, so error can emit null.
				error.value = result.throwable?.message
			}

			loading.value = false
		}
	}

	fun confirmParcelAnticipation() {
		parcels.value?.apply {
			// The stored purchaseTitle and the response's valorAntecipacao, formatted by toMoney,
			// go into the text the screen shows for confirmation.
			confirmParcelAnticipation.value =
				"Você confirma a antecipação das parcelas referentes à compra:\n\n$purchaseTitle\n\nno valor de:\n\n${valorAntecipacao.toMoney()}?"
		}
	}

	fun anticipate() {
		launch {
			// Skipped when no parcels are loaded; otherwise parcelas must be non-empty, since
			// first() throws on an empty list, and only the first parcel's sequential purchase
			// number is sent.
			parcels.value?.let { it ->
				with(repository.anticipateParcels(
					cardAccountNumber,
					it.parcelas.first().numeroSequencialCompraParcelado
				)) {
					if (isSuccessful) {
						anticipationSuccess.call()
						// The analytics event is tracked only after a successful anticipation,
						// after the success event has fired.
						Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
					} else {
						anticipationError.value = throwable?.message
					}
				}
			}
		}
	}
}
