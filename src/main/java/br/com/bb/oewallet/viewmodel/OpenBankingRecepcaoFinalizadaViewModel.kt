/*
 * Asks the reception service to validate a reception identified by a brand number and an
 * authorization number, and reports the outcome as one-shot events. The request runs on the IO
 * dispatcher through the base view model's call helper. A non-null response is posted to
 * validacaoRecepcao. A null response or an error both post the same error snackbar.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.viewModelScope
import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.extension.backgroundCall
import br.com.bb.oewallet.http.response.ValidacaoRecepcaoResponse
import br.com.bb.oewallet.http.service.RecepcaoService
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OpenBankingRecepcaoFinalizadaViewModel(
    private val recepcaoService: RecepcaoService,
    private val dispatchers: AppDispatchers
) : BaseViewModel() {
    val validacaoRecepcao = SingleLiveEvent<ValidacaoRecepcaoResponse>()
    val errorEvent = SingleLiveEvent<ErrorResource.Snackbar>()

    /**
     * Both arguments are parsed with toInt, so they must be decimal strings within Int range. The
     * returned Job lets the caller cancel or await the request.
     */
    fun validarRecepcao(numeroMarca: String, numeroAutorizacao: String): Job = viewModelScope.launch {
        call(
            request = {
                recepcaoService.validarRecepcao(
                    numeroMarca.toInt(),
                    numeroAutorizacao.toInt()
                ).backgroundCall(
                    dispatcher = dispatchers.io,
                )
            },
            onSuccess = { validacaoRecepcaoResponse ->
                validacaoRecepcaoResponse?.let {
                    validacaoRecepcao.value =
                        it
                }
                    ?: let {
                        // A successful call with no response body is treated like a failure.
                        errorEvent.value = ErrorResource.Snackbar.error("Não foi possível validar a recepção")
                    }
            },
            onError = { throwable ->
                val snackbar = ErrorResource.Snackbar.error("Não foi possível validar a recepção")
                errorEvent.value = snackbar
                snackbar
            }
        )
    }

}
