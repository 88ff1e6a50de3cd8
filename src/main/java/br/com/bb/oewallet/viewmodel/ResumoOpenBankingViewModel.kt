/*
 * Builds and sends a request recording which items the user chose to share, and a separate request
 * that cancels sharing. Each outcome is reported through a one-shot live event. Both actions read
 * the cookie from the stored login data and do nothing when it is missing, so no event fires in
 * that case. The service call runs on the IO dispatcher inside call, whose success callback and
 * onError callback fill the events.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.viewModelScope
import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.extension.backgroundCall
import br.com.bb.oewallet.http.request.RequisicaoSalvarTransmissao
import br.com.bb.oewallet.http.request.RequisicaoSalvarTransmissaoItemList
import br.com.bb.oewallet.http.request.RequisicaoSalvarTransmissaoObject
import br.com.bb.oewallet.http.response.ItemLista
import br.com.bb.oewallet.http.response.RespostaSalvarTransmissao
import br.com.bb.oewallet.http.service.DesafioTelefoneService
import br.com.bb.oewallet.repository.ClientRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ResumoOpenBankingViewModel(
    private val repository: ClientRepository,
    private val desafioTelefoneService: DesafioTelefoneService,
    private val dispatchers: AppDispatchers
) : BaseViewModel() {

    /**
     * Holds a success flag, the response and the error. Success means the response has a non-blank
     * urlRedirecionamento.
     */
    val validou = SingleLiveEvent<Triple<Boolean,RespostaSalvarTransmissao?,Throwable?>>()
    /**
     * Holds a success flag and the error. Success means any non-null response.
     */
    val cancelou = SingleLiveEvent<Pair<Boolean,Throwable?>>()

    fun salvarTransmissao(cartoesRetorno : ArrayList<ItemLista>) = viewModelScope.launch {
        repository.findLoginData()?.cookie?.let { cookie ->
            val compartilhar = arrayListOf<RequisicaoSalvarTransmissaoItemList>()
            // Each selected item contributes only its id.
            for (cartoes in cartoesRetorno){
                compartilhar.add(RequisicaoSalvarTransmissaoItemList(cartoes.id))
            }
            // The request always carries two groups: 2 with the chosen ids and 7 with none. An
            // empty input still sends group 2, with an empty list.
            val objComp = RequisicaoSalvarTransmissaoObject(2,compartilhar)
            val objNaoComp = RequisicaoSalvarTransmissaoObject(7,arrayListOf())
            val requisicao = ArrayList<RequisicaoSalvarTransmissaoObject>()
            requisicao.add(objComp)
            requisicao.add(objNaoComp)
            val item = RequisicaoSalvarTransmissao(requisicao)
            call({
                desafioTelefoneService.salvarTransmissao(item,cookie)
                    .backgroundCall(dispatchers.io)
            }, {
                // A response with a blank URL yields Triple(false, response, null), so a call that
                // succeeds can still report false.
                validou.value = Triple(
                    it?.urlRedirecionamento.isNullOrBlank().not(),
                    it,
                    null
                )
            }, onError = {
                validou.value = Triple(
                    false,
                    null,
                    it
                )
                ErrorResource.Snackbar.error(it?.message)
            })
        }
    }

    /**
     * Uses the same cookie as salvarTransmissao, here named accessToken.
     */
    fun cancelarTransmissao() = viewModelScope.launch {
        repository.findLoginData()?.cookie?.let { accessToken ->
            call({
                desafioTelefoneService.cancelarTransmissao(accessToken)
                    .backgroundCall(dispatchers.io)
            }, {
                cancelou.value = Pair(
                    it != null,
                    null
                )
            }, onError = {
                cancelou.value = Pair(
                    false,
                    it,
                )
                ErrorResource.Snackbar.error(it?.message)
            })
        }
    }
}
