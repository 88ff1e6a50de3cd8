/*
 * Backs the profile screen: it fetches card limits and points, fires one-shot navigation events
 * and keeps the purchase-limit display preference. Each fetch sets its own loading flag around the
 * card repository call. On failure it writes the response url, or an empty string, into the
 * inherited url and a localized unavailable message into its own error event. The display flag is
 * read from the client repository at construction, and displayPurchaseLimits updates the flag and
 * the stored preference together.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.MutableLiveData
import br.com.bb.oewallet.R
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.entity.LoginData
import br.com.bb.oewallet.helper.Messages
import br.com.bb.oewallet.repository.CardRepository
import br.com.bb.oewallet.repository.ClientRepository
import kotlinx.coroutines.launch
import timber.log.Timber

class ProfileViewModel(private val cardRepository: CardRepository,
                       private val clientRepository: ClientRepository,
                       private val messages: Messages) : CoroutineScopeViewModel() {

	val openLimits = SingleLiveEvent<Unit>()

	val loadingLimits = SingleLiveEvent<Boolean>()
	val loadingPoints = SingleLiveEvent<Boolean>()
	val errorLimits = SingleLiveEvent<String>()
	val errorPoints = SingleLiveEvent<String>()

	val limits = MutableLiveData<Any>()
	val points = MutableLiveData<String>()
	val isDisplayingPurchaseLimits = MutableLiveData<Boolean>()
	val openContracts = SingleLiveEvent<String>()
	val openSettings = SingleLiveEvent<AppSettings>()
	val openAppInfo = SingleLiveEvent<Unit>()
	val openPhoneList = SingleLiveEvent<Unit>()
	val logout = SingleLiveEvent<Unit>()
	val openAppPermissions = SingleLiveEvent<Unit>()
	val client = MutableLiveData<LoginData>()

	init {
		// Set at construction so observers start from the stored preference rather than an empty
		// value.
		isDisplayingPurchaseLimits.value = clientRepository.isDisplayingPurchaseLimits()
	}

	fun fetchLimits() {
		launch {
			loadingLimits.value = true

			with(cardRepository.fetchLimits()) {
				if (isSuccessful) {
					limits.value = data
				} else {
					// A null url becomes an empty string, so observers of url never receive null
					// from this path.
					this@ProfileViewModel.url.value = this.url ?: ""
					errorLimits.value = messages.getMessage(R.string.nao_disponivel)
				}
			}

			loadingLimits.value = false
		}
	}

	fun fetchPoints() {
		launch {
			loadingPoints.value = true

			with(cardRepository.fetchPoints()) {
				if (isSuccessful) {
					// Published as text; null data or a null quantidadePonto yields null.
					points.value = data?.quantidadePonto?.toString()
				} else {
					this@ProfileViewModel.url.value = this.url ?: ""
					errorPoints.value = messages.getMessage(R.string.nao_disponivel)
				}
			}

			loadingPoints.value = false
		}
	}

	fun openContracts() {
		openContracts.value =
			messages.getMessage(R.string.url_contrato_cartao)
	}

	fun openSettings() {
		launch {
			// Reads the stored preference again instead of the isDisplayingPurchaseLimits
			// LiveData.
			openSettings.value =
				AppSettings(isDisplayLimits = clientRepository.isDisplayingPurchaseLimits())
		}
	}

	fun openAppInfo() {
		openAppInfo.call()
	}

	fun openLimits() {
		openLimits.call()
	}

	fun openPhoneList() {
		openPhoneList.call()
	}

	fun logout() {
		launch {
			// The logout event fires only when client holds a value; otherwise the call does
			// nothing.
			client.value?.apply {
				logout.call()
			}
		}
	}

	fun openAppPermissions() {
		openAppPermissions.call()
	}

	fun displayPurchaseLimits(display:Boolean) {
		Timber.d("Alterando exibição do limite disponível para compra -> $display")
		// The LiveData is updated before the value is persisted, so the screen changes even if
		// storing it is slow.
		isDisplayingPurchaseLimits.value = display
		clientRepository.displayPurchaseLimits(display)
	}
}
