/*
 * Builds an open banking consent registration from the summary screen's selections, sends it
 * through RecepcaoService, and reports the outcome through two one-shot events. registrar runs in
 * viewModelScope and hands BaseViewModel's call a builder block plus handlers. The builder first
 * flattens the required-data categories into permission pairs. A non-null result goes to
 * registrar, while a null result and each failure handler post the same snackbar to errorEvent.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.viewModelScope
import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.extension.backgroundCall
import br.com.bb.oewallet.extension.toTimeStamp
import br.com.bb.oewallet.http.request.AgrupamentoPermissao
import br.com.bb.oewallet.http.request.RegistrarRequest
import br.com.bb.oewallet.http.response.DadosNecessariosResponse
import br.com.bb.oewallet.http.response.DadosResumidosResponse
import br.com.bb.oewallet.http.response.FinalidadeResponse
import br.com.bb.oewallet.http.response.InstituicaoResponse
import br.com.bb.oewallet.http.response.RegistrarResponse
import br.com.bb.oewallet.http.service.RecepcaoService
import java.text.SimpleDateFormat
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class NovoConsentimentoResumoViewModel(
    private val recepcaoService: RecepcaoService,
    private val dispatchers: AppDispatchers
) : BaseViewModel() {

    /**
     * Receives the registration response, and is set only when the result is non-null.
     */
    val registrar = SingleLiveEvent<RegistrarResponse>()

    /**
     * Receives the error snackbar, which shows the same message on every failure path and on a
     * null result.
     */
    val errorEvent = SingleLiveEvent<ErrorResource.Snackbar>()


    /**
     * The returned Job runs in viewModelScope, so it is cancelled when the view model is cleared.
     */
    fun registrar(
        dadosResumidosResponse: DadosResumidosResponse,
        instituicaoResponse: InstituicaoResponse,
        finalidadeResponse: FinalidadeResponse,
        dadosNecessariosResponse: DadosNecessariosResponse,
        periodo: DateTime
    ): Job = viewModelScope.launch {
        call({
            // Built first because both the list and its size go into the request.
            val listaAgrupamentoPermissao = getListaAgrupamentoPermissao(dadosNecessariosResponse)

            // The validity timestamp is the chosen period formatted as yyyy-MM-dd HH:mm:ss in the
            // default time zone, then passed to toTimeStamp.
            val registrarRequest = RegistrarRequest(
                timestampAutenticacaoUsuarioCanal = "",
                textoInternetProtocolUsuarioCanal = "",
                textoIdentificadorCorrelacao = "",
                textoDescricaoAgenteCanalUsuario = "",
                numeroMarcaParticipanteOpenbanking = instituicaoResponse.numeroMarcaParticipanteOpenbanking,
                numeroCpfPessoa = if (dadosResumidosResponse.codigoTipoPessoa == 1) {
                    // codigoTipoPessoa 1 puts the document number in the CPF field and 0 in the
                    // CNPJ field, and any other code does the reverse; for example, type 2 with
                    // number 123 gives CPF 0 and CNPJ 123.
                    dadosResumidosResponse.codigoCpfCadastroNacPessoasJuridicas
                } else {
                    0
                },
                numeroCadastroNacPessoasJuridicasCompanhiaPessoa = if (dadosResumidosResponse.codigoTipoPessoa != 1) {
                    dadosResumidosResponse.codigoCpfCadastroNacPessoasJuridicas
                } else {
                    0
                },
                codigoTipoFinalidadeCompartilhamento = finalidadeResponse.codigoTipoFinalidadeCompartilhamento,
                timestampValidadeAutorizacao = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                    periodo.toDate()
                ).toTimeStamp(),
                textoReferenciaEstadoCanal = "",
                textoUniversalResourceLocatorComunicacaoCanal = "",
                quantidadeAgrupamentoPermissao = listaAgrupamentoPermissao.size,
                listaAgrupamentoPermissao = listaAgrupamentoPermissao,
                codigoTipoEsquemaAnonimizacao = "0",
                urlDominioRedirecionamento = "https://www.redirect.example"
            )

            val call = recepcaoService.registrar(registrarRequest)

            // As the block's last expression, this value is what the result handler receives.
            backgroundCall(call, dispatchers.io)
        }, {
            if (it != null) {
                registrar.value = it
            } else {
                errorEvent.value = ErrorResource.Snackbar.error("Não foi possível registrar a recepção")
            }
        }, { errorData ->
            errorEvent.value = ErrorResource.Snackbar.error("Não foi possível registrar a recepção")
        }, { error ->
            errorEvent.value = ErrorResource.Snackbar.error("Não foi possível registrar a recepção")
        }, { error ->
            ErrorResource.Snackbar.error("Não foi possível registrar a recepção").also {
                errorEvent.value = it
            }
        })
    }

    /**
     * Emits one pair per permission, keeping order and duplicates; for example, category A with
     * permissions 1 and 2 and category B with 3 yields (A,1), (A,2), (B,3). Empty categories add
     * nothing.
     */
    private fun getListaAgrupamentoPermissao(dadosNecessariosResponse: DadosNecessariosResponse): List<AgrupamentoPermissao> {

        val listaAgrupamentoPermissao = arrayListOf<AgrupamentoPermissao>()

        dadosNecessariosResponse.listaCategoriaCompartilhamento.forEach { categoria ->
            categoria.listaPermissao.forEach { permissao ->
                listaAgrupamentoPermissao.add(
                    AgrupamentoPermissao(
                        codigoCategoriaCompartilhamento = categoria.codigo,
                        codigoAgrupamentoPermissao = permissao.codigo
                    )
                )
            }
        }

        return listaAgrupamentoPermissao
    }

}
