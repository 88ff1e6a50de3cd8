/*
 * Drives the screens for received sharing consents. Each public method launches a coroutine in
 * viewModelScope and hands the call helper a service request that is wrapped in backgroundCall on
 * the IO dispatcher. The result is then posted to one of several SingleLiveEvent fields. A null or
 * empty payload and the onError callback both end in the same Snackbar on errorEvent, so observers
 * cannot tell the two cases apart. revogarRecebido and alterarRecebido both need the detail that
 * detalharRecebido returns, so a detail lookup has to finish before either can run.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.viewModelScope

import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.extension.backgroundCall
import br.com.bb.oewallet.http.request.AlterarConsentimentoRequest
import br.com.bb.oewallet.http.request.PermissaoAgrupamento
import br.com.bb.oewallet.http.request.RenovarConsentimentoRequest
import br.com.bb.oewallet.http.request.RevogarConsentimentoRequest
import br.com.bb.oewallet.http.response.AutorizacaoResponse
import br.com.bb.oewallet.http.response.DadosResumidosResponse
import br.com.bb.oewallet.http.response.DetalharRecebidoResponse
import br.com.bb.oewallet.http.response.RevogarConsentimentoResponse
import br.com.bb.oewallet.http.service.RecepcaoService
import br.com.bb.oewallet.http.service.TransbordoService

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Receives both services and the dispatcher set through its constructor, and keeps no mutable
 * state besides the event fields below.
 */
class ConsentimentoRecebidoViewModel(
    private val transbordoService: TransbordoService,
    private val recepcaoService: RecepcaoService,
    private val dispatchers: AppDispatchers
) : BaseViewModel() {

    /**
     * Both the active and the inactive listing write to this field. It holds whichever request
     * delivered last, so if both are launched together the observer cannot tell which list it
     * received.
     */
    val autorizacoes = SingleLiveEvent<List<AutorizacaoResponse>>()
    val detalheRecebido = SingleLiveEvent<DetalharRecebidoResponse>()
    val dadosResumidos = SingleLiveEvent<DadosResumidosResponse>()
    val revogar = SingleLiveEvent<RevogarConsentimentoResponse>()
    /**
     * Typed Any, like renovar, because this class never inspects the response's contents and only
     * posts non-null responses.
     */
    val alterar = SingleLiveEvent<Any>()
    val renovar = SingleLiveEvent<Any>()
    /**
     * The single error channel for every operation. Each operation posts a fixed message, and that
     * message is the same in the null-result path and in the onError path.
     */
    val errorEvent = SingleLiveEvent<ErrorResource.Snackbar>()

    /**
     * Each call starts a new coroutine and returns its Job. Calling it twice issues two requests,
     * and both results post to autorizacoes.
     */
    fun getAutorizacoesAtivas() = viewModelScope.launch {
        call({ transbordoService.getAutorizacoesAtivas().backgroundCall(dispatchers.io) },
            {
                // An empty list is treated as a failure. A user with no authorizations sees the
                // error Snackbar, and autorizacoes is left unchanged, so it emits nothing new.
                if (it.isNullOrEmpty()) {
                    errorEvent.value = ErrorResource.Snackbar.error("Não foi possível buscar as autorizações")
                }
                else {
                    autorizacoes.value = it
                }


            },
            onError = {
                ErrorResource.Snackbar.error("Não foi possível buscar as autorizações").also { errorEvent.value = it }
            }
        )

    }

    /**
     * Mirrors getAutorizacoesAtivas step for step, including the empty-list-as-error rule and the
     * error text. Only the service endpoint differs.
     */
    fun getAutorizacoesInativas() = viewModelScope.launch {
        call({ transbordoService.getAutorizacoesInativas().backgroundCall(dispatchers.io) },
            {
                if (it.isNullOrEmpty()) {
                    errorEvent.value = ErrorResource.Snackbar.error("Não foi possível buscar as autorizações")
                }
                else {
                    autorizacoes.value = it
                }


            },
            onError = {
                ErrorResource.Snackbar.error("Não foi possível buscar as autorizações").also { errorEvent.value = it }
            }
        )

    }

    fun detalharRecebido(autorizacaoResponse: AutorizacaoResponse) = viewModelScope.launch {
        call({
            // Identifies the authorization by the participant brand number plus the sequential
            // sharing number. revogarRecebido, alterarRecebido and renovarRecebido all send this
            // same pair.
            transbordoService.detalharRecebido(
                numeroMarcaParticipante = autorizacaoResponse.numeroMarcaParticipanteOpenbanking,
                numeroSequencialAutorizacao = autorizacaoResponse.numeroSequencialAutorizacaoCompartilhamento
            ).backgroundCall(dispatchers.io)
        },
            {
                // Only null is rejected here. A detail with an empty category list still reaches
                // detalheRecebido, and alterarRecebido would then send zero groupings.
                if (it == null) {
                    errorEvent.value = ErrorResource.Snackbar.error("Não foi possível buscar os detalhes")
                }
                else {
                    detalheRecebido.value = it
                }


            },
            onError = {
                ErrorResource.Snackbar.error("Não foi possível buscar os detalhes").also { errorEvent.value = it }
            }
        )
    }

    /**
     * Reads from recepcaoService rather than transbordoService and takes no arguments, so it does
     * not depend on any authorization having been loaded.
     */
    fun getDadosResumidos() = viewModelScope.launch {
        call({ recepcaoService.getDadosResumidos().backgroundCall(dispatchers.io) },
            {
                if (it != null) {
                    dadosResumidos.value = it
                }
                    else
                    errorEvent.value = ErrorResource.Snackbar.error("Não foi possível buscar os dados resumidos do cliente")

            },
            onError = {
                ErrorResource.Snackbar.error("Não foi possível buscar os dados resumidos do cliente").also { errorEvent.value = it }
            }
        )
    }

    fun revogarRecebido(
        autorizacaoResponse: AutorizacaoResponse,
        detalharRecebidoResponse: DetalharRecebidoResponse
    ) = viewModelScope.launch {
        call({
            // Mixes both inputs. The identifiers come from the list item and the last-event
            // timestamp comes from the detail response, so both must describe the same
            // authorization.
            transbordoService.revogarRecebido(
                dados = RevogarConsentimentoRequest(
                    numeroMarcaParticipanteOpenbanking = autorizacaoResponse.numeroMarcaParticipanteOpenbanking,
                    numeroSequencialAutorizacaoCompartilhamento = autorizacaoResponse.numeroSequencialAutorizacaoCompartilhamento,
                    timestampAutenticacaoUsuarioCanal = "",
                    textoInternetProtocolUsuarioCanal = "",
                    textoIdentificadorCorrelacao = "",
                    textoDescricaoAgenteCanalUsuario = "Ourocard",
                    timestampDataHoraUltimoEventoEstadoAutorizacao = detalharRecebidoResponse.timestampEstadoAutorizacaoCompartilhamento
                )
            ).backgroundCall(dispatchers.io)
        },
            {
                // A non-null response is not enough. Unless indicadorRescisaoEfetivado is true,
                // the revoke is reported as failed and revogar never fires.
                if (it != null && it.indicadorRescisaoEfetivado)
                    revogar.value = it
                else {
                    errorEvent.value = ErrorResource.Snackbar.error("Não foi possível revogar o consentimento")
                }
            },
            onError = {
                ErrorResource.Snackbar.error("Não foi possível revogar o consentimento").also { errorEvent.value = it }
            }
        )
    }

    /**
     * Resends the groupings currently held in the detail rather than a separate selection. It adds
     * the list item's purpose code and validity timestamp, plus the caller's cpf.
     */
    fun alterarRecebido(
        autorizacaoResponse: AutorizacaoResponse,
        detalharRecebidoResponse: DetalharRecebidoResponse,
        cpf: Long
    ) = viewModelScope.launch {
        call({
            // Built inside the block passed to call, so it is rebuilt on every invocation and
            // never shared between requests.
            val permissoesAgrupamentos = arrayListOf<PermissaoAgrupamento>()

            // Flattens the categories into one entry per grouping, each tagged with its category
            // code. For example, category A with groupings 1 and 2 and category B with grouping 3
            // yield (A,1), (A,2) and (B,3), and quantidadeAgrupamentoPermissao becomes 3.
            detalharRecebidoResponse.listaCategoria.forEach { categoria ->
                categoria.listaAgrupamentos.forEach {
                    permissoesAgrupamentos.add(
                        PermissaoAgrupamento(
                            codigoCategoriaCompartilhamento =  categoria.codigo,
                            codigoAgrupamentoPermissao =  it.codigo
                        )
                    )
                }
            }

            // The request reuses the list item's identity pair, but it sends the sequential number
            // under the Original field name.
            transbordoService.alterarRecebido(
                dados = AlterarConsentimentoRequest(
                    timestampAutenticacaoUsuarioCanal = "",
                    textoInternetProtocolUsuarioCanal = "",
                    textoIdentificadorCorrelacao = "",
                    textoDescricaoAgenteCanalUsuario = "Ourocard",
                    numeroMarcaParticipanteOpenbanking = autorizacaoResponse.numeroMarcaParticipanteOpenbanking,
                    numeroSequencialAutorizacaoCompartilhamentoOriginal = autorizacaoResponse.numeroSequencialAutorizacaoCompartilhamento,
                    numeroCpfPessoa = cpf,
                    numeroCadastroNacPessoasJuridicasCompanhiaPessoa = 0,
                    codigoTipoFinalidadeCompartilhamento = autorizacaoResponse.codigoTipoFinalidadeCompartilhamento,
                    timestampValidadeAutorizacao = autorizacaoResponse.timestampValidadeAutorizacao,
                    textoReferenciaEstadoCanal = "",
                    textoUniversalResourceLocatorComunicacaoCanal = "",
                    quantidadeAgrupamentoPermissao = permissoesAgrupamentos.size,
                    listaAgrupamentoPermissao = permissoesAgrupamentos,
                    indicadorRenovacaoAutorizacao = "0",
                    urlRetorno = "https://www.wallet.example"
                )
            ).backgroundCall(dispatchers.io)
        },
            {
                // Any non-null body counts as success. Unlike the revoke, no flag in the response
                // is checked.
                if (it != null)
                    alterar.value = it
                else {
                    errorEvent.value = ErrorResource.Snackbar.error("Não foi possível alterar o consentimento")
                }
            },
            onError = {
                ErrorResource.Snackbar.error("Não foi possível alterar o consentimento").also { errorEvent.value = it }
            }
        )
    }

    /**
     * Needs no detail response. The last-event timestamp comes from the list item's
     * timestampEstadoAutorizacaoCompartilhamento, so renewal can run straight from the listing.
     */
    fun renovarRecebido(
        autorizacaoResponse: AutorizacaoResponse,
        cpf: Long
    ) = viewModelScope.launch {
        call({
            // Carries the same identity, cpf, purpose and validity fields as alterarRecebido but
            // no permission groupings. It sends the state timestamp under
            // dataHoraUltimoEventoEstadoAutorizacao instead.
            transbordoService.renovarRecebido(
                dados = RenovarConsentimentoRequest(
                    timestampAutenticacaoUsuarioCanal = "",
                    textoInternetProtocolUsuarioCanal = "",
                    textoIdentificadorCorrelacao = "",
                    textoDescricaoAgenteCanalUsuario = "Ourocard",
                    numeroMarcaParticipanteOpenbanking = autorizacaoResponse.numeroMarcaParticipanteOpenbanking,
                    numeroSequencialAutorizacaoCompartilhamentoOriginal = autorizacaoResponse.numeroSequencialAutorizacaoCompartilhamento,
                    numeroCpfPessoa = cpf,
                    numeroCadastroNacPessoasJuridicasCompanhiaPessoa = 0,
                    codigoTipoFinalidadeCompartilhamento = autorizacaoResponse.codigoTipoFinalidadeCompartilhamento,
                    timestampValidadeAutorizacao = autorizacaoResponse.timestampValidadeAutorizacao,
                    textoReferenciaEstadoCanal = "",
                    textoUniversalResourceLocatorComunicacaoCanal = "",
                    dataHoraUltimoEventoEstadoAutorizacao = autorizacaoResponse.timestampEstadoAutorizacaoCompartilhamento,
                    indicadorRenovacaoAutorizacao = "0",
                    urlRetorno = "https://www.wallet.example"
                )
            ).backgroundCall(dispatchers.io)
        },
            {
                // Same null-only success rule as alterarRecebido. The renovar event receives the
                // raw response unchanged.
                if (it != null)
                    renovar.value = it
                else {
                    errorEvent.value = ErrorResource.Snackbar.error("Não foi possível renovar o consentimento")
                }
            },
            onError = {
                ErrorResource.Snackbar.error("Não foi possível renovar o consentimento").also { errorEvent.value = it }
            }
        )
    }
}
