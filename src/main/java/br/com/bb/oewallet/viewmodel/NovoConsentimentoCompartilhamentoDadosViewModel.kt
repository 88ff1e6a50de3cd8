/*
 * Fetches finalidades and dadosResumidos from RecepcaoService on the IO dispatcher, inside
 * viewModelScope, through the inherited call helper. Each result is posted to its own event. An
 * empty or missing result, or a failed call, is posted instead to the shared errorEvent as an
 * error snackbar.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.viewModelScope
import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.extension.backgroundCall
import br.com.bb.oewallet.http.response.DadosResumidosResponse
import br.com.bb.oewallet.http.response.FinalidadeResponse
import br.com.bb.oewallet.http.service.RecepcaoService
import kotlinx.coroutines.launch

class NovoConsentimentoCompartilhamentoDadosViewModel(private val recepcaoService: RecepcaoService,
                                                      private val dispatchers: AppDispatchers) : BaseViewModel() {

    val finalidades = SingleLiveEvent<List<FinalidadeResponse>>()
    val dadosResumidos = SingleLiveEvent<DadosResumidosResponse>()
    /**
     * Both fetch methods post to this one event, so an observer cannot tell which request failed
     * except by the message text.
     */
    val errorEvent = SingleLiveEvent<ErrorResource.Snackbar>()

    fun getFinalidades() = viewModelScope.launch {
        call({
                val request = recepcaoService.getFinalidades()
                backgroundCall(request, dispatchers.io)
        }, {
            // A null or empty list gets the same message as onError, so this code never posts an
            // empty list to finalidades.
            if (it.isNullOrEmpty()) {
                errorEvent.value = ErrorResource.Snackbar.error("Não foi possível buscar as finalidades")
            } else {
                finalidades.value = it
            }
        }, onError = {
            ErrorResource.Snackbar.error("Não foi possível buscar as finalidades").also { errorEvent.value =it }
        })
    }

    fun getDadosResumidos() = viewModelScope.launch {
        call({
            val request = recepcaoService.getDadosResumidos()
            backgroundCall(request, dispatchers.io)
        }, {
            // Only null is rejected here, since a single response object has no emptiness check
            // like the list above.
            if (it == null) {
                errorEvent.value = ErrorResource.Snackbar.error("Não foi possível buscar os dados resumidos do cliente")
            } else {
                dadosResumidos.value = it
            }
        }, onError = {
            ErrorResource.Snackbar.error("Não foi possível buscar os dados resumidos do cliente").also {errorEvent.value = it}
        })
    }

}
