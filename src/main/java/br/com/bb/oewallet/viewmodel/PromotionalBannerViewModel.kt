/*
 * Controls when the promotional banner shows again. setNewDateToShowPromotion stores a timestamp
 * five days from now. subscribePromotional adds 3 to the stored show count and then fires
 * subscribePromotionalState.
 */
package br.com.bb.oewallet.viewmodel

import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.repository.ClientRepository
import java.util.Calendar

class PromotionalBannerViewModel(private val repository: ClientRepository) : BaseViewModel () {

	fun setNewDateToShowPromotion() {
		val calendar = Calendar.getInstance().apply {
			add(Calendar.DAY_OF_MONTH, 5)
		}

		repository.setTimestampToShowPromotion(calendar.timeInMillis)
	}

	fun subscribePromotional() {
		repository.addCountShowPromotion(3)
		subscribePromotionalState.call()
	}

	val subscribePromotionalState = SingleLiveEvent<Unit>()

}
