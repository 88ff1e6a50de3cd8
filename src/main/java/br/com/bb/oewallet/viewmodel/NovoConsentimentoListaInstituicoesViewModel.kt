/*
 * Fetches a list of institutions and a client's summarized data from RecepcaoService and publishes
 * each result through its own observable event. Each fetch runs in viewModelScope through the
 * inherited call helper, which is given a fetch lambda that moves the request onto the io
 * dispatcher, a result handler and an onError handler. A missing result and the onError path post
 * the same Snackbar message to errorEvent, so observers have one error channel per loader. The two
 * loaders share no state besides errorEvent and can be called in any order.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.viewModelScope
import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.extension.backgroundCall
import br.com.bb.oewallet.http.response.DadosResumidosResponse
import br.com.bb.oewallet.http.response.InstituicaoResponse
import br.com.bb.oewallet.http.service.RecepcaoService
import kotlinx.coroutines.launch

class NovoConsentimentoListaInstituicoesViewModel(
        private val recepcaoService: RecepcaoService,
        private val dispatchers: AppDispatchers
) : BaseViewModel() {
    val errorEvent = SingleLiveEvent<ErrorResource.Snackbar>()
    val instituicoes = SingleLiveEvent<List<InstituicaoResponse>>()
    val dadosResumidos = SingleLiveEvent<DadosResumidosResponse>()

    /**
     * A null or empty list is treated as a failure, so instituicoes is set only when the list has
     * at least one entry.
     */
    fun buscaInstituicoes() = viewModelScope.launch {
        call(
                { recepcaoService.getInstituicoes().backgroundCall(dispatchers.io) },
                { instituicoes ->
                    if (instituicoes.isNullOrEmpty())
                        errorEvent.value = ErrorResource.Snackbar.error("Não foi possível buscar as instituições")
                    else
                        this@NovoConsentimentoListaInstituicoesViewModel.instituicoes.value = instituicoes
                },
                onError = {
                    ErrorResource.Snackbar.error("Não foi possível buscar as instituições").also {
                        errorEvent.value = it
                    }
                }
        )
    }

    /**
     * Here only null counts as failure, and any non-null response is published as is.
     */
    fun getDadosResumidos() = viewModelScope.launch {
        call(
                { recepcaoService.getDadosResumidos().backgroundCall(dispatchers.io) },
                { dados ->
                    if (dados == null)
                        errorEvent.value = ErrorResource.Snackbar.error("Não foi possível buscar os dados resumidos do cliente")
                    else
                        dadosResumidos.value = dados
                },
                onError = {
                    ErrorResource.Snackbar.error("Não foi possível buscar os dados resumidos do cliente").also {
                        errorEvent.value = it
                    }
                }
        )
    }
}
