/*
 * Runs a stepwise contestation flow for a card transaction. Each chosen option is added to a list
 * of answers, and the next group of options is fetched from the contestation repository for the
 * receipt's contestation indicator. The result is published to the LiveData that matches the group
 * number. When the next group number is 9999, finish builds one inclusion request from the receipt
 * fields, the collected answers and the optional free text. It reports the outcome through
 * single-shot success or error events. The receipt must be assigned before next or addParam runs,
 * because both read its contestation indicator.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.MutableLiveData

import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.entity.LoginData
import br.com.bb.oewallet.entity.Receipt
import br.com.bb.oewallet.extension.toRequisicaoListaTabelaOrdemVerificacao
import br.com.bb.oewallet.http.exception.BackendException
import br.com.bb.oewallet.http.request.RequisicaoIncluirContestacao
import br.com.bb.oewallet.http.request.RequisicaoListaTabelaOrdemVerificacao
import br.com.bb.oewallet.http.request.TextoDescumprimentoComercialOcorrencia
import br.com.bb.oewallet.http.response.RespostaIncluirContestacao
import br.com.bb.oewallet.http.response.RespostaListaTabelaOrdemVerificacao
import br.com.bb.oewallet.repository.ClientRepository
import br.com.bb.oewallet.repository.ContestationRepository

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

import kotlinx.coroutines.withContext

import org.threeten.bp.format.DateTimeFormatter.ofPattern

class ContestationViewModel(
    private val repositoryClient: ClientRepository,
    private val repo: ContestationRepository,
    private val dispatchers: AppDispatchers
) : CoroutineScopeViewModel() {

    /**
     * Reading this before it is assigned throws, and its comprovante must be non-null for any
     * fetch.
     */
    lateinit var receipt: Receipt
    /**
     * Starts as an empty list. It becomes null when a null description is given, and finish treats
     * null as empty.
     */
    private var disagreementList: List<TextoDescumprimentoComercialOcorrencia>? = emptyList()

    /**
     * Filled by next() and by any group number that addParam has no specific case for.
     */
    val particularityList = MutableLiveData<List<RespostaListaTabelaOrdemVerificacao>>()
    val particularityDisagreement = MutableLiveData<List<RespostaListaTabelaOrdemVerificacao>>()
    val reissueCard = MutableLiveData<List<RespostaListaTabelaOrdemVerificacao>>()
    /**
     * Only read here: when group 5 arrives, true selects the option with code 12 and anything else
     * selects code 15.
     */
    val reissue = MutableLiveData<Boolean>()
    val securityCode = MutableLiveData<List<RespostaListaTabelaOrdemVerificacao>>()
    val lockCard = MutableLiveData<List<RespostaListaTabelaOrdemVerificacao>>()

    val incomingParams = MutableLiveData<List<RespostaListaTabelaOrdemVerificacao>>().also {
        it.value = arrayListOf()
    }
    /**
     * Holds the answers in the order they were added. finish sends a copy of it and its size as
     * the particularity count.
     */
    private val outgoingParams = MutableLiveData<MutableList<RequisicaoListaTabelaOrdemVerificacao>>().also {
        it.value = arrayListOf()
    }

    val error = SingleLiveEvent<ErrorResource>()
    val loading = SingleLiveEvent<Boolean>()
    val success = SingleLiveEvent<RespostaIncluirContestacao>()

    /**
     * On failure the response URL, or an empty string, and a snackbar error are published instead
     * of the list.
     */
    fun next(id: Int) {
        launch {
            val response = repo.fetchParameters(id, receipt.comprovante!!.indicadorContestacao.id)

            if (response.isSuccessful) particularityList.value = response.data
            else {
                url.value = response.url ?: ""
                error.value = ErrorResource.Snackbar.error(response.throwable?.message)
            }
        }
    }

    fun removeLastParam() = outgoingParams.value?.dropLast(1)

    fun addComercialDisagreementParam(param: String?) {
        // The whole description is one entry. A null param makes the list null, and finish()
        // then sends an empty list.
        disagreementList =
            param?.let { listOf(TextoDescumprimentoComercialOcorrencia(it)) }
    }

    /**
     * Raises loading, records the answer, then either submits or fetches the group given by
     * numeroProximoOrdemGrupo.
     */
    fun addParam(item: RequisicaoListaTabelaOrdemVerificacao, numeroProximoOrdemGrupo: Int): Unit? {
        launch {
            loading.value = true

            // The contains check uses equals, so choosing the same option again does not send it
            // twice.
            withContext(dispatchers.computation) {
                outgoingParams.value.let {
                    requireNotNull(it) { "Lista de parâmetros da contestação = null" }
                    if (!it.contains(item)) it.add(item)
                }
            }

            // 9999 marks the last group: the contestation is submitted instead of fetching more parameters
            if (numeroProximoOrdemGrupo == 9999) {
                finish()
                return@launch
            }

            val response = repo.fetchParameters(numeroProximoOrdemGrupo, receipt.comprovante!!.indicadorContestacao.id)
            if (response.isSuccessful) {

                when (numeroProximoOrdemGrupo) {
                    3 -> securityCode.value = response.data
                    4 -> reissueCard.value = response.data
                    5 -> {
                        // The matching option is fed straight back into addParam with its own next
                        // group number, so this step needs no user choice. If no option matches,
                        // nothing more is published for this step.
                        val param = if (reissue.value == true)
                            response.data?.firstOrNull { it.codigoParticularidadeMotivoOcorrencia == 12 }
                        else
                            response.data?.firstOrNull { it.codigoParticularidadeMotivoOcorrencia == 15 }

                        if (param != null) addParam(param.toRequisicaoListaTabelaOrdemVerificacao(), param.numeroProximoOrdemGrupo)

                    }
                    6 -> particularityDisagreement.value = response.data
                    else -> checkBloqueioOuroCardE(response.data)
                }
            } else {
                url.value = response.url ?: ""
                error.value = ErrorResource.Snackbar.error(response.throwable?.message)
            }
            loading.value = false
        }
        return Unit
    }

    private fun checkBloqueioOuroCardE(response: List<RespostaListaTabelaOrdemVerificacao>?) {
        // For example, a single item with code 30 goes to lockCard. Two items, or one item with
        // code 29, go to particularityList. A null list counts as size 0 and is published as null.
        if (response?.size ?: 0 == 1 && response?.get(0)?.codigoParticularidadeMotivoOcorrencia ?: 0 == 30) {
            lockCard.value = response
        } else {
            particularityList.value = response
        }
    }

    /**
     * Fetches the login data first, then builds and sends the request. It clears loading itself,
     * because addParam returns before its own clearing line on this path.
     */
    private fun finish() {
        launch {
            setClient(repositoryClient.findLoginData())

            // Any missing receipt field makes requireNotNull throw inside the coroutine, so no
            // request is sent. The time 14:05:09 becomes "140509" and then the number 140509. The
            // date is written day.month.year with dots. The authorization code fills both the
            // authorization and the approval field.
            val contestacao = RequisicaoIncluirContestacao(
                numeroPlasticoPortador = requireNotNull(receipt.cardNumber).toLong(),
                dataMovimentoContaCartao = requireNotNull(receipt.transactionDate?.toLocalDate()?.format(ofPattern("dd.MM.yyyy"))),
                numeroHoraTransacao = requireNotNull(receipt.transactionDate!!.format(ofPattern("HHmmss")).toInt()),
                codigoAutorizacaoTransacao = requireNotNull(receipt.transactionAuthorizationCode),
                codigoAprovacaoTransacao = requireNotNull(receipt.transactionAuthorizationCode),
                codigoModuloProcessador = requireNotNull(receipt.mdu),
                listaTabelaOrdemVerificacao = ArrayList(outgoingParams.value!!),
                quantidadeParticularidade = outgoingParams.value?.size ?: 0,
                textoDescumprimentoComercialOcorrencia = if (disagreementList != null)
                    ArrayList(disagreementList!!)
                else
                    arrayListOf()
            )

            val response = repo.finishContestation(contestacao)
            // Cleared before branching, so both outcomes end the loading state.
            loading.value = false

            if (response.isSuccessful) {
                Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
                success.value = response.data
            } else {
                // An unprocessable response is shown as an info snackbar with the exception's
                // providencia. Any other failure becomes an alert titled "Erro" with the message,
                // or an empty text.
                if (response.isUnprocessable) {
                    val unprocessableException = response.throwable as BackendException.UnprocessableException
                    url.value = response.url ?: ""
                    error.value = ErrorResource.Snackbar.info(unprocessableException.message, unprocessableException.providencia)
                } else {
                    url.value = response.url ?: ""
                    error.value = ErrorResource.Alert(response.throwable?.message ?: "", "Erro")
                }
            }
        }
    }

    fun setClient(data: LoginData?) {}
}
