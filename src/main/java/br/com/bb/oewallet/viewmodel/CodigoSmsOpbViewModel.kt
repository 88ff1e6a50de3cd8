/*
 * Runs an SMS one-time-code challenge for a phone number: one method asks the backend to send a
 * code, and the other submits the typed code and publishes the verdict on validou. Both coroutines
 * first load login data from ClientRepository and pass its cookie to DesafioTelefoneService, with
 * the HTTP call run on the IO dispatcher.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.viewModelScope
import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.extension.backgroundCall
import br.com.bb.oewallet.http.request.RequisicaoSolicitarDesafio
import br.com.bb.oewallet.http.request.RequisicaoValidarDesafio
import br.com.bb.oewallet.http.response.RespostaValidacaoSms
import br.com.bb.oewallet.http.service.DesafioTelefoneService
import br.com.bb.oewallet.repository.ClientRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CodigoSmsOpbViewModel(
    private val repository: ClientRepository,
    private val desafioTelefoneService: DesafioTelefoneService,
    private val dispatchers: AppDispatchers
) : BaseViewModel() {
    /**
     * The Boolean is true only when the response's codigoRetorno equals 0, so a null response or
     * an error yields false alongside the raw response or null.
     */
    val validou = SingleLiveEvent<Pair<Boolean, RespostaValidacaoSms?>>()
    /**
     * A successful send produces no event; only errors surface, as a snackbar message.
     */
    fun solicitarDesafio(telefone: String): Job = viewModelScope.launch {
        val loginData = repository.findLoginData()
        // With no stored login or no cookie the request is skipped silently.
        loginData?.cookie?.let {
            val desafio = RequisicaoSolicitarDesafio(telefone)
            call(request = {
                val call = desafioTelefoneService.solicitarDesafioTelefone(desafio, it)
                backgroundCall(call, dispatchers.io)
            }, onSuccess = {
            }, onError = {
                ErrorResource.Snackbar.error(it?.message)
            })
        }
    }

    fun validarDesafio(codigoOTP: String): Job = viewModelScope.launch {
        val loginData = repository.findLoginData()
        // Without a cookie nothing is sent and validou never fires, so observers get no failure
        // either.
        loginData?.cookie?.let {
            val desafio = RequisicaoValidarDesafio(codigoOTP)
            call(request = {
                val call = desafioTelefoneService.validarDesafioTelefone(desafio, it)
                backgroundCall(call, dispatchers.io)
            }, onSuccess = { t: RespostaValidacaoSms? ->
                validou.value = Pair(t?.codigoRetorno == 0, t)
            }, onError = {
                validou.value = Pair(false, null)
                ErrorResource.Snackbar.error(it?.message)
            })
        }
    }
}
