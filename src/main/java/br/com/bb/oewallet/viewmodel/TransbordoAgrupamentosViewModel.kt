/*
 * Loads and saves card groupings through OpenBankingRepository, passing each repository call to
 * the inherited call helper with success and error callbacks. A successful listing is mapped into
 * an Agrupamento and published on agrupamentoCartoes for observers. Failures in either operation
 * become an ErrorResource.Snackbar error built from the exception message.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.MutableLiveData
import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.entity.Agrupamento
import br.com.bb.oewallet.helper.Messages
import br.com.bb.oewallet.http.request.RequisicaoBBTransmissorAgrupamentos
import br.com.bb.oewallet.http.request.RequisicaoBBTransmissorSalvarAgrupamentos
import br.com.bb.oewallet.http.response.RespostaBBTransmissorAgrupamentos
import br.com.bb.oewallet.repository.OpenBankingRepository
import okhttp3.ResponseBody

class TransbordoAgrupamentosViewModel (
    private val openBakingRepository: OpenBankingRepository,
    messages: Messages,
    dispatchers: AppDispatchers
) : BaseViewModel() {

    /**
     * Holds the latest grouping built from a listing response; each of its three fields is null
     * when the response itself is null.
     */
    val agrupamentoCartoes = androidx.lifecycle.MutableLiveData<Agrupamento>()
    private val resultAgrupamentos = androidx.lifecycle.MutableLiveData<Any>()

    /**
     * A null request skips the repository call entirely and the function returns null; otherwise
     * it returns the result of call.
     */
    fun buscarAgrupamentos(requisicaoBBTransmissorAgrupamentos: RequisicaoBBTransmissorAgrupamentos?): Unit? =
        requisicaoBBTransmissorAgrupamentos?.let { request ->
            call(
                request = { openBakingRepository.listarAgrupamentos(request) },
                onSuccess = { data: RespostaBBTransmissorAgrupamentos? ->
                    agrupamentoCartoes.value = Agrupamento(
                        data?.idDetail,
                        data?.labelDetail,
                        data?.detailsDetail
                    )
                },
                onError = { e: Throwable? -> ErrorResource.Snackbar.error(e?.message) }
            )
        }

    fun salvarAgrupamentos(req: RequisicaoBBTransmissorSalvarAgrupamentos) {
        call(
            request = {openBakingRepository.salvarAgrupamentos(req)},
            onSuccess = {data: ResponseBody? ->
                data.toString()
            },
            onError = { e: Throwable? -> ErrorResource.Snackbar.error(e?.message) }
        )
    }
}
