/*
 * Loads the data required for a chosen consent purpose and hands it to the screen as one-shot
 * events. A non-null result goes to dadosNecessarios, while a null result or a failure emits the
 * same error snackbar on errorEvent.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.viewModelScope
import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.extension.backgroundCall
import br.com.bb.oewallet.http.response.DadosNecessariosResponse
import br.com.bb.oewallet.http.service.RecepcaoService
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NovoConsentimentoFinalidadeViewModel(
    private val recepcaoService: RecepcaoService,
    private val dispatchers: AppDispatchers
) : BaseViewModel() {

    val dadosNecessarios = SingleLiveEvent<DadosNecessariosResponse>()
    val errorEvent = SingleLiveEvent<ErrorResource.Snackbar>()

    /**
     * Returns the launched Job so callers can cancel it; each call starts an independent request.
     */
    fun getDadosNecessarios(codigoFinalidade: Int): Job = viewModelScope.launch {
        call(
            {
                backgroundCall(
                    recepcaoService.getDadosNecessarios(codigoFinalidade),
                    dispatchers.io
                )
            },
            onSuccess = {
                if (it != null) dadosNecessarios.value = it
                else errorEvent.value = ErrorResource.Snackbar.error("Não foi possível buscar os dados necessários")
            },
            onError = {
                val snackbar = ErrorResource.Snackbar.error("Não foi possível buscar os dados necessários")
                errorEvent.value = snackbar
                snackbar
            }
        )

    }
}
