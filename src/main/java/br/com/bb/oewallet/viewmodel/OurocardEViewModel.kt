/*
 * Holds the selected virtual card and emits its plastic number as a one-shot event when copying is
 * requested.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.MutableLiveData
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.http.response.RespostaCartaoVirtual

class OurocardEViewModel : CoroutineScopeViewModel() {
    val card = MutableLiveData<RespostaCartaoVirtual>()
    val cardNumber = SingleLiveEvent<String>()

    /**
     * A null argument leaves the current card unchanged.
     */
    fun setCard(value: RespostaCartaoVirtual?) {
        value?.let {
            card.value = it
        }
    }

    fun copyCardNumber() {
        // With no card set, the event fires with null.
        cardNumber.value = card.value?.let {
            it.numeroPlastico.toString()
        }
    }
}
