/*
 * Base ViewModel for screens that run requests. call launches the request in viewModelScope and
 * raises loading around it. On success it passes non-null data to onSuccess. Unprocessable and
 * precondition failures go to their optional handlers, and other failures become an ErrorResource
 * on the error event. Unauthorized failures get no handling here. getMci publishes the stored
 * client's mci and nickname.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.Result
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.http.exception.BackendException.PreConditonFailed
import br.com.bb.oewallet.http.exception.BackendException.UnprocessableException
import br.com.bb.oewallet.repository.ClientRepository

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

abstract class BaseViewModel : ViewModel() {

    /**
     * Must be injected before getMci or its aliases run, or access throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var clientRepo: ClientRepository

    val loading = SingleLiveEvent<Boolean>()
    val error = SingleLiveEvent<ErrorResource>()

    /**
     * The client's mci and device nickname for the analytics events, and the url of the last
     * failed request, as in CoroutineScopeViewModel.
     */
    val mci = MutableLiveData<String>()
    val deviceNickname = MutableLiveData<String>()
    val url = MutableLiveData<String>()

    /**
     * Loads the stored login data and publishes its mci and nickname; nothing is published when
     * no client is stored.
     */
    @JvmName("loadMci")
    fun getMci() {
        // viewModelScope runs on the main dispatcher, so setting value directly is allowed.
        viewModelScope.launch {
            clientRepo.findLoginData()?.let {
                mci.value = it.mci.toString()
                deviceNickname.value = it.nickname
            }
        }
    }

    /**
     * The property mci already has the JVM getter getMci, so the JvmName renames stop the
     * signatures from clashing. Reading mci_2 starts a load.
     */
    fun getMci_2() = getMci()

    val mci_2: Unit
        @JvmName("loadMci_2") get() = getMci()

    fun <T> call(
        request: suspend () -> Result<T>,
        onSuccess: suspend (T) -> Unit,
        onUnprocessable: ((UnprocessableException) -> Unit)? = null,
        onPreConditionFailed: ((PreConditonFailed) -> Unit)? = null,
        onError: (Throwable) -> ErrorResource
    ) {
        viewModelScope.launch {
            loading.value = true
            val result = request()
            if (result.isSuccessful) {
                // A success with null data only logs a warning and does not call onSuccess.
                result.data?.let { onSuccess(it) } ?: Timber.w("result == null")
            } else {
                if (!result.isUnauthorized) {
                    when {
                        // If the matching handler is null, the failure is dropped without setting
                        // error.
                        result.isUnprocessable -> onUnprocessable?.invoke(result.throwable as UnprocessableException)
                        result.isPreConditionFailed -> onPreConditionFailed?.invoke(result.throwable as PreConditonFailed)
                        else -> {
                            // Any other failure must carry a throwable, or the !! throws.
                            error.value = onError(result.throwable!!)
                        }
                    }
                }
            }
            loading.value = false
        }
    }

}
