package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.Result
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.http.exception.BackendException.PreConditonFailed
import br.com.bb.oewallet.http.exception.BackendException.UnprocessableException

import kotlinx.coroutines.launch

import timber.log.Timber

abstract class BaseViewModel : ViewModel() {

    val loading = SingleLiveEvent<Boolean>()
    val error = SingleLiveEvent<ErrorResource>()

    fun <T> call(
        request: suspend () -> Result<T>,
        onSuccess: suspend (T) -> Unit,
        onUnprocessable: ((UnprocessableException) -> Unit)? = null,
        onPreConditionFailed: ((PreConditonFailed) -> Unit)? = null,
        onError: (Throwable) -> ErrorResource
    ) {
        // The job runs in viewModelScope and is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            loading.value = true
            val result = request()
            if (result.isSuccessful) {
                // A success with null data only logs a warning and calls no callback.
                result.data?.let { onSuccess(it) } ?: Timber.w("result == null")
            } else {
                // Unauthorized failures raise no error event and call no handler.
                if (!result.isUnauthorized) {
                    when {
                        // With no handler given, the failure is dropped and error is not set.
                        result.isUnprocessable -> onUnprocessable?.invoke(result.throwable as UnprocessableException)
                        result.isPreConditionFailed -> onPreConditionFailed?.invoke(result.throwable as PreConditonFailed)
                        else -> {
                            error.value = onError(result.throwable)
                        }
                    }
                }
            }
            // Reached after every branch, so loading goes back to false.
            loading.value = false
        }
    }

}
