/*
 * Loads and updates an emergency credit setting through LimitsRepository and exposes the results
 * as LiveData for a view. getCreditEmergencyValue fills isEmergencyCreditAcccept, the view may
 * change it, and setCreditEmergencyValue sends it back, so the two methods share that field.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.MutableLiveData

import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.http.response.RespostaCreditoEmergencial
import br.com.bb.oewallet.repository.LimitsRepository

class EmergencyCreditViewModel(private val repository: LimitsRepository) :
    CoroutineScopeViewModel() {

    val isLoading = MutableLiveData<Boolean>()
    val isEmergencyCreditAcccept = MutableLiveData<Boolean>()
    val isSuccess = SingleLiveEvent<Pair<Boolean, Boolean>>()
    val flipperChild = MutableLiveData<Int>()
    val messageSnackbar = SingleLiveEvent<ErrorResource.Snackbar>()
    val message = MutableLiveData<String>()

    fun getCreditEmergencyValue() {
        launch {
            // The flipper index is 0 while the request runs, 1 after success and 2 after failure.
            flipperChild.value = 0
            val result = repository.getEmergencyCredit()
            if (result.isSuccessful) {
                flipperChild.value = 1
                // A null body or a null status leaves the flag false.
                isEmergencyCreditAcccept.value =
                    (result.data as RespostaCreditoEmergencial?)?.status ?: false
            } else {
                flipperChild.value = 2
                message.value = result.throwable?.message ?: ""
            }
        }
    }

    fun setCreditEmergencyValue() {
        launch {
            isLoading.value = true
            // An unset flag is sent as false.
            val result =
                repository.setEmergencyCredit(isEmergencyCreditAcccept.value ?: false)
            if (result.isSuccessful) {
                // The first element is always true here, and the second repeats the flag that was
                // sent.
                isSuccess.value = Pair(true, isEmergencyCreditAcccept.value ?: false)
            } else {
                flipperChild.value = 2
                messageSnackbar.value = ErrorResource.Snackbar(
                    result.throwable?.message
                )
            }

            // This runs after either branch, so the indicator also clears after a failure.
            isLoading.value = false
        }
    }
}
