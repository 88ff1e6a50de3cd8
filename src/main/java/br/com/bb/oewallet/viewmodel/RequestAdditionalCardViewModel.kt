/*
 * Drives the request for an additional card: it records the card account, holder and branch,
 * checks account restrictions, loads the additional holder's details by CPF, turns those details
 * into account and address choices, and submits the request. The private fields set in
 * verifyRestrictions and setAdditionalHolderCpf are read with !! by the repository calls, so
 * verifyRestrictions must run before setAdditionalHolderCpf. organizeAccounts and
 * organizeAddresses only work once details holds a value. Mediator sources in init pick the first
 * account and address as defaults, and request validates those selections before building the
 * payload.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.R
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.Result
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.entity.ClientAddress
import br.com.bb.oewallet.entity.ContaCartao
import br.com.bb.oewallet.entity.CustomizableLimit
import br.com.bb.oewallet.entity.LimitType
import br.com.bb.oewallet.entity.RequestAdditionalAccount
import br.com.bb.oewallet.entity.RequestCardData
import br.com.bb.oewallet.entity.TipoRecebimentoCartao
import br.com.bb.oewallet.helper.Messages
import br.com.bb.oewallet.http.request.RequisicaoSolicitarCartaoAdicional
import br.com.bb.oewallet.http.response.RespostaDadosPortadorAdicional
import br.com.bb.oewallet.repository.CardRepository
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RequestAdditionalCardViewModel(val repo: CardRepository, private val dispatchers: AppDispatchers,
                                     val messages: Messages)
    : BaseViewModel() {
    /**
     * Set together by verifyRestrictions and read by the repository calls and by request; null
     * until verifyRestrictions first runs.
     */
    private var branch: Int? = null
    private var cardAccount: ContaCartao? = null
    /**
     * Set only by setAdditionalHolderCpf, which fetches details with it right away.
     */
    private var cpf: Long? = null
    private var mciUser: Int? = null

    /**
     * Holds the holder response paired with the card account; validate requires it, and both
     * organize methods read it.
     */
    val details = MutableLiveData<RequestCardData>()
    val checkRestrictionsSuccess = SingleLiveEvent<Unit>()
    val checkRestrictionsFailure = SingleLiveEvent<Unit>()
    val organizedAccounts = SingleLiveEvent<List<RequestAdditionalAccount>>()
    val noAccounts = SingleLiveEvent<Unit>()
    val selectedAccount = MediatorLiveData<RequestAdditionalAccount?>()
    val selectedAddress = MediatorLiveData<ClientAddress?>()
    val openCardLimit = MediatorLiveData<CustomizableLimit>()
    /**
     * Reset to the card account limit on each new verifyRestrictions; request sends it, falling
     * back to the account limit when null.
     */
    val currentLimit = MutableLiveData<BigDecimal>()

    val organizedAddresses = SingleLiveEvent<List<ClientAddress>>()
    val success = SingleLiveEvent<Unit>()

    init {
        // A null or empty list is ignored, so the previous selection stays; otherwise the first
        // account becomes the default.
        selectedAccount.addSource(organizedAccounts) { list ->
            if (list != null && list.isNotEmpty()) {
                selectedAccount.value = list[0]
            }
        }

        // Only the empty-list case is handled here. With no linked accounts, the default account
        // ("8967", "0") is selected, which request turns into 8967 and 0L. Non-empty lists wait
        // for organizeAccounts.
        selectedAccount.addSource(details) { data ->
            val lista = data.respostaDadosPortadorAdicional.contasAdicional.lista
            if (lista == null || lista.isEmpty()) {
                selectedAccount.value = RequestAdditionalAccount(DEFAULT_AG_CC.toString(), DEFAULT_CC)
            }
        }

        selectedAddress.addSource(organizedAddresses) { list ->
            if (list != null && list.isNotEmpty()) {
                selectedAddress.value = list[0]
            }
        }
    }
    
    /**
     * Requires verifyRestrictions to have run first, because fetchDetails dereferences cardAccount
     * and mciUser.
     */
    fun setAdditionalHolderCpf(cpf: Long) {
        this.cpf = cpf
        fetchDetails()
    }

    fun verifyRestrictions(cardAccount: ContaCartao, mciUser: Int, branch: Int) {
        //Mesma conta, usuário e agência já selecionados: nada a fazer
        if (this.cardAccount?.numeroContaCartao == cardAccount.numeroContaCartao && this.mciUser == mciUser
                && this.branch == branch)
            return

        this.cardAccount = cardAccount
        this.mciUser = mciUser
        this.branch = branch
        // Drops any limit chosen for a previous account in favour of the new account's full limit.
        currentLimit.value = cardAccount.valorLimite
        fetchRestrictions()
    }

    private fun  fetchRestrictions() {
        // A true repository result fires checkRestrictionsSuccess, and false fires
        // checkRestrictionsFailure. Errors become a snackbar resource.
        call(
                { repo.checkAccountRestrictions(cardAccount!!.numeroContaCartao.toInt(), mciUser!!) },
                { afterRestrictions ->
                    if(afterRestrictions) {
                        checkRestrictionsSuccess.call()
                    } else {
                        checkRestrictionsFailure.call()
                    }
                },
                onError = { ErrorResource.Snackbar.error(it?.message) })
    }

    private fun fetchDetails() {
        // Only a non-null holder response updates details, which also triggers the default-account
        // source registered in init.
        call(
                { repo.fetchPersonDetails(cardAccount!!.numeroContaCartao.toInt(), cpf!!, mciUser!!) },
                { adicional -> if(adicional != null) details.value = RequestCardData(adicional, cardAccount!!) },
                onError = { ErrorResource.Snackbar.error(it?.message) })
    }

    fun organizeAccounts() {
        // Runs on the computation dispatcher, so results go out through post and postValue rather
        // than by setting value.
        viewModelScope.launch (dispatchers.computation) {
            val accounts: List<RequestAdditionalAccount>? = details.value?.respostaDadosPortadorAdicional?.contasAdicional?.let {
                // A null or empty list fires noAccounts. A null list then posts nothing, while an
                // empty one still posts an empty list that the selectedAccount source ignores.
                if(it.lista == null || it.lista.isEmpty()) {
                    noAccounts.post()
                }
                // Each linked account becomes a pair of strings: dependency code first, account
                // number second.
                it.lista?.map {
                    RequestAdditionalAccount(it.codigoDependenciaContaCorrenteVinculado.toString(),
                            it.numeroContaCorrenteVinculado.toString())
                }?.toMutableList()

            }

            accounts?.let { organizedAccounts.postValue(it) }
        }
    }

    fun organizeAddresses() {
        viewModelScope.launch(dispatchers.computation) {
                // Throws if details has no value yet, so this must only run after fetchDetails has
                // delivered a response.
                val detail : RespostaDadosPortadorAdicional = details.value?.respostaDadosPortadorAdicional!!
                val newEnderecos : ArrayList<ClientAddress> = ArrayList ()

                if (detail.enderecos.size > 0) {
                    for (cliente in detail.enderecos) {
                        // Each label spans three lines: street name, then neighbourhood -
                        // municipality, then postal code. An empty address list posts an empty
                        // list, which leaves selectedAddress unchanged.
                        val newCliente = ClientAddress(cliente.numeroSequencialEndereco,
                                cliente.nomeEndereco + "\n" +
                                        cliente.nomeBairro + " - " + cliente.nomeMunicipio + "\n" + cliente.numeroCep,
                                cliente.codigoCliente)
                        newEnderecos.add(newCliente)
                    }
                }

                organizedAddresses.postValue(newEnderecos)
        }
    }

    fun request(): Job {
        return viewModelScope.launch {
            // Only the first failing check is reported; on failure nothing is sent, and an alert
            // pairs that message with the generic request error.
            val validation = validate()
            if (validation.isSuccessful) {
                // Agency falls back to DEFAULT_AG_CC and account to DEFAULT_ACCOUNT when the
                // selection lacks them, though validate already rejects a null selection.
                val ag = selectedAccount.value?.ag?.toInt() ?: DEFAULT_AG_CC
                val solicitation = RequisicaoSolicitarCartaoAdicional(
                        ag,
                        cardAccount!!.codigoModalidadeCartao,
                        details.value!!.respostaDadosPortadorAdicional.dadosAdicional.codS,
                        details.value!!.respostaDadosPortadorAdicional.anuidade.codigoAnuidade,
                        selectedAccount.value?.ag?.toInt() ?: DEFAULT_AG_CC,
                        selectedAccount.value?.cc?.toLong() ?: DEFAULT_ACCOUNT,
                        DEFAULT_TYPE_CODE,
                        selectedAddress.value!!.clientCode,
                        // Entrega na agência usa o primeiro endereço da lista
                        if (selectedAddress.value!!.isAgency()) organizedAddresses.value!![0].sequentialNumber
                        else selectedAddress.value!!.sequentialNumber,
                        details.value!!.respostaDadosPortadorAdicional.nomePersonalizado,
                        "MOBILE",
                        branch!!,
                        details.value!!.respostaDadosPortadorAdicional.dadosAdicional.nomS,
                        1,
                        currentLimit.value ?: cardAccount!!.valorLimite,
                        details.value!!.respostaDadosPortadorAdicional.indicadorLimiteDiferente,
                        TipoRecebimentoCartao.RESIDENCIA.codigo)

                // Sent only after validation passes; success fires once the repository call
                // completes without error.
                call(
                        { repo.requestAdditionalCard(cardAccount!!.numeroContaCartao.toInt(), cpf!!, solicitation)},
                        { success.call() },
                        onError = { ErrorResource.Snackbar.error(it?.message) })
        } else {
                error.value = ErrorResource.Alert(validation.errorMessage(), messages.getMessage(R.string.erro_ao_solicitar_cartao))
            }
        }
    }

    private fun validate(): Result<Unit> {
        // Checks run in this order, so with neither account nor address selected, the account
        // message is the one shown.
        return when {
             // Only these five values are checked. branch must already be set, because request
             // dereferences it.
             selectedAccount.value == null -> Result.error(messages.getMessage(R.string.selecione_conta_valida))
             selectedAddress.value == null -> Result.error(messages.getMessage(R.string.selecione_endereco_valido))
             cardAccount == null -> Result.error(messages.getMessage(R.string.conta_cartao_invalida))
             details.value == null -> Result.error(messages.getMessage(R.string.detalhes_portador_nao_preenchidos))
             cpf == null -> Result.error(messages.getMessage(R.string.cpf_portador_adicional_invalido))
            else -> Result.success(Unit)
        }
    }

    fun openCardLimit() {
        cardAccount?.let {
            // Nothing is emitted while no card account is set; otherwise the card limit, zero and
            // the current limit (possibly null) are passed.
            openCardLimit.value = CustomizableLimit(it.valorLimite, BigDecimal.ZERO, currentLimit.value, LimitType.CARD)
        }
    }

    companion object {
        /**
         * Fallbacks used when the holder has no linked accounts or when the selected account lacks
         * a value.
         */
        private const val DEFAULT_AG_CC = 8967
        private const val DEFAULT_CC = "0"
        private const val DEFAULT_ACCOUNT = 0L
        private const val DEFAULT_TYPE_CODE = 0
    }
}
