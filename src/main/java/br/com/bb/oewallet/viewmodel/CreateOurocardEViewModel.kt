/*
 * Drives a screen that creates a new virtual card or edits an existing one, holding each form
 * field as LiveData and building a repository request from them. A card account must be set with
 * setCardAccount, and enableEditMode must be called with a card to switch to editing. Otherwise
 * createOrEdit creates a card. createOrEdit reads the private mode and dispatches to edit or
 * create inside one coroutine, toggling loading around the call. Results come out through success,
 * snackbarMessage and url.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import br.com.bb.oewallet.R
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.entity.Cartao
import br.com.bb.oewallet.entity.ContaCartao
import br.com.bb.oewallet.entity.CustomizableLimit
import br.com.bb.oewallet.entity.LimitType
import br.com.bb.oewallet.entity.TipoRecorrencia
import br.com.bb.oewallet.extension.DateUtils
import br.com.bb.oewallet.helper.Messages
import br.com.bb.oewallet.http.request.RequisicaoCriarCartaoVirtual
import br.com.bb.oewallet.http.request.RequisicaoEditarCartaoVirtual
import br.com.bb.oewallet.http.response.RespostaCartaoVirtual
import br.com.bb.oewallet.repository.CardRepository
import br.com.bb.oewallet.repository.RatingRepository

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

import java.math.BigDecimal

import kotlinx.coroutines.launch

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class CreateOurocardEViewModel(
        private val repository: CardRepository,
        ratingRepository: RatingRepository,
        private val messages: Messages
) : CoroutineScopeViewModel() {

    /**
     * Only enableEditMode sets EDIT. While mode stays null, createOrEdit treats the screen as
     * CREATE.
     */
    enum class Mode {
        CREATE,
        EDIT
    }

    companion object {
        private val PURCHASE_MIN_VALUE: BigDecimal = BigDecimal.ZERO
        private const val TOKEN_ADJUST_CRIAR_OUROCARD_E: String = "ADJUST_EVENT_TOKEN"
    }

    /**
     * Holds the active state the card had when it was loaded for editing. edit sends it next to
     * activeCard, which holds the value the user may have toggled since.
     */
    var estadoAtivoAtual = false
        private set
    /**
     * Set only by enableEditMode. edit sends it as "S" or "N", and create does not read it.
     */
    private var isEnableExterior = false
    val success = SingleLiveEvent<RespostaCartaoVirtual>()
    val snackbarMessage = SingleLiveEvent<ErrorResource.Snackbar>()
    val lockOnFirstPurchase = MutableLiveData<Boolean>()
    val activeCard = MutableLiveData<Boolean>()
    val dueDate = MutableLiveData<LocalDate>()
    /**
     * Reformats on every dueDate change with the fixed pattern and the Brazilian locale from
     * DateUtils.
     */
    val dueDateStr: LiveData<String> = Transformations.map(dueDate) { date ->
        DateTimeFormatter.ofPattern("dd/MM/yyyy", DateUtils.LOCALE_BR).format(date)
    }

    //cardLimit: valor limite do cartão
    val cardLimit = MutableLiveData<BigDecimal>()

    //transactionValueLimit: valor máximo por transação
    val transactionValueLimit: MediatorLiveData<BigDecimal> = MediatorLiveData()
    val cardName = MediatorLiveData<String>()
    val cardNumber = MediatorLiveData<Long>()
    /**
     * 1000 is the default and stands in for a stored quantity of 0. enableEditMode maps 0 to 1000,
     * and create and edit map 1000 back to 0.
     */
    val transactionAmount: MediatorLiveData<Int?> = MediatorLiveData()
    private val cardAccount = MutableLiveData<ContaCartao>()
    val openCardLimits = MutableLiveData<CustomizableLimit>()
    val recurrencyType = SingleLiveEvent<TipoRecorrencia?>()
    val recurrencyText = MediatorLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val recurrencyDay = SingleLiveEvent<Int>()
    private val mode = MutableLiveData<Mode>()

    init {
        // The due date defaults to tomorrow.
        dueDate.value = LocalDate.now().plusDays(1)
        transactionAmount.value = 1000
        recurrencyType.value = TipoRecorrencia.NENHUMA
        // Clamps the per-transaction limit down to the card limit. For example, a card limit of
        // 500 with a per-transaction limit of 800 sets the latter to 500. A null per-transaction
        // limit is compared as zero, so a non-negative card limit leaves it null. Like all
        // MediatorLiveData sources, this runs only while transactionValueLimit has an active
        // observer.
        transactionValueLimit.addSource(cardLimit) {
            val value = transactionValueLimit.value
            if (it < (value ?: BigDecimal.ZERO)) {
                transactionValueLimit.value = it
            }
        }

        // Turning the lock on forces the amount to 1. Turning it off leaves the current amount
        // unchanged.
        transactionAmount.addSource(lockOnFirstPurchase) {
            if (it) {
                transactionAmount.value = 1
            }
        }

    }

    /**
     * loading is cleared on every path: after the missing-account snackbar, after edit returns,
     * and after create.
     */
    fun createOrEdit() {
        launch {
            loading.value = true

            // create and edit dereference cardAccount with !!, so this check must come first.
            if (cardAccount.value == null) {
                snackbarMessage.value = (ErrorResource.Snackbar.error(messages.getMessage(R.string.conta_cartao_invalida)))
            } else {
                if (mode.value == Mode.EDIT) {
                    edit()
                    loading.value = false
                    return@launch
                }

                create()
            }
            loading.value = false
        }
    }

    /**
     * Runs its work in a child coroutine and joins it, so createOrEdit clears loading only after
     * the edit request has finished.
     */
    suspend fun edit() {
        launch {
            val cardName: String = cardName.value ?: ""
            val habilitadoUso: Boolean = activeCard.value ?: false
            val habilitadoUsoAtual: Boolean = estadoAtivoAtual
            val dueDate: LocalDate = dueDate.value ?: LocalDate.now()
            val usoExterior: String = if (isEnableExterior) "S" else "N"
            val cardLimit: BigDecimal = cardLimit.value ?: BigDecimal.ZERO
            // Sends 0 when the field holds 1000 or is null. For example, 1000 becomes 0 and 3
            // stays 3.
            val purchaseAmount: Int = transactionAmount.value.let {
                if (it == 1000) {
                    0
                } else {
                    it ?: 0
                }
            }
            val transactionValueLimit: BigDecimal = transactionValueLimit.value
                    ?: BigDecimal.ZERO
            val recurrencyType: TipoRecorrencia = recurrencyType.value ?: TipoRecorrencia.NENHUMA
            val recurrencyDay: Int = recurrencyDay.value ?: 0

            // Every identifier comes from the selected account, except the plastic number, which
            // enableEditMode copies from the card.
            var numeroContaCartao = cardAccount.value!!.numeroContaCartao
            var bandeira = cardAccount.value!!.bandeira
            var produtoAssociado = cardAccount.value!!.codigoProduto
            var numeroPlastico = cardNumber.value!!
            var clienteBBPortador = cardAccount.value!!.detalhamentoPortador!!.codigoClientePortador

            val requisicao = RequisicaoEditarCartaoVirtual(cardName, dueDate, usoExterior, cardLimit, purchaseAmount, transactionValueLimit, habilitadoUsoAtual, habilitadoUso, "S", recurrencyType, recurrencyDay, numeroContaCartao, numeroPlastico, produtoAssociado, bandeira, clienteBBPortador)
            val result = repository.editVirtualCard(cardNumber.value!!, requisicao)

            if (result.isSuccessful) {
                success.value = (result.data)
            } else {
                url.value = (result.url ?: "")
                snackbarMessage.value = (ErrorResource.Snackbar.error(result.throwable?.message))
            }
        }.join()
    }

    /**
     * Uses the same field defaults and 1000-to-0 mapping as edit, but builds a creation request
     * from the account alone, with no plastic number.
     */
    suspend fun create() {
        val cardName: String = cardName.value ?: ""
        val dueDate: LocalDate = dueDate.value ?: LocalDate.now()
        val cardLimit: BigDecimal = cardLimit.value ?: BigDecimal.ZERO
        val purchaseAmount: Int = transactionAmount.value.let {
            if (it == 1000) {
                0
            } else {
                it ?: 0
            }
        }
        val transactionValueLimit: BigDecimal = transactionValueLimit.value
                ?: BigDecimal.ZERO
        val recurrencyType: TipoRecorrencia = recurrencyType.value ?: TipoRecorrencia.NENHUMA
        val recurrencyDay: Int = recurrencyDay.value ?: 0

        val numeroContaCartao = cardAccount.value!!.numeroContaCartao
        val numeroSequencialTitularidadePortador = cardAccount.value!!.numeroSequencialTitularidadePortador
        val bandeira = cardAccount.value!!.bandeira
        val produtoAssociado = cardAccount.value!!.codigoProduto

        val requisicao = RequisicaoCriarCartaoVirtual(cardName, dueDate, true, cardLimit, purchaseAmount, transactionValueLimit, "S", recurrencyType, recurrencyDay, numeroContaCartao, numeroSequencialTitularidadePortador, produtoAssociado, bandeira)

        val result = repository.createVirtualCard(requisicao)

        if (result.isSuccessful) {
            success.value = (result.data)
            // The analytics event is tracked only after a successful creation.
            Adjust.trackEvent(AdjustEvent(TOKEN_ADJUST_CRIAR_OUROCARD_E));
        } else {
            url.value = (result.url ?: "")
            snackbarMessage.value = (ErrorResource.Snackbar.error(result.throwable?.message))
        }
    }

    /**
     * Resets both the card limit and the per-transaction limit to the account's limit. Because
     * cardLimit is set first, any clamp it triggers is overwritten by the second assignment.
     */
    fun setCardAccount(c: ContaCartao) {
        cardAccount.value = (c)
        cardLimit.value = cardAccount.value?.valorLimite
        transactionValueLimit.value = cardAccount.value?.valorLimite
    }

    //Atualiza telas para editar o cartão
    fun enableEditMode(cartao: Cartao?): Unit? {
        if (cartao == null) return null
        mode.value = (Mode.EDIT)
        //Atualiza tela com as infos do cartão escolhido para ser editado
        cardNumber.value = cartao.numeroPlastico
        cardName.value = cartao.nomePersonalizado

        val date = cartao.dataValidadePlastico
        dueDate.value = date ?: LocalDate.now()

        // The recurrence day is read only for weekly or monthly recurrence. A null or empty base
        // becomes 0, and toInt throws on any other non-numeric text.
        if (cartao.tipoRecorrencia == TipoRecorrencia.SEMANAL || cartao.tipoRecorrencia == TipoRecorrencia.MENSAL) {
            var base = cartao.dataBasePeriodicidade ?: ""
            if (base.equals("")) base = "0"
            recurrencyDay.value = base.toInt()
        }

        // For example, a stored quantity of 0 shows as 1000, and 5 shows as 5.
        transactionAmount.value = if (cartao.quantidadeMaximaAutorizacoes == 0) 1000 else cartao.quantidadeMaximaAutorizacoes

        recurrencyType.value = cartao.tipoRecorrencia ?: TipoRecorrencia.NENHUMA

        // The per-transaction limit is set before the card limit, so the cardLimit source can then
        // clamp it when it exceeds the card limit.
        transactionValueLimit.value = cartao.valorMaximoTransacao
        cardLimit.value = cartao.valorLimite

        // A stored quantity of 1 sets the lock. Through the mediator, that sets the amount to 1,
        // which it already is.
        lockOnFirstPurchase.value = cartao.quantidadeMaximaAutorizacoes == 1

        activeCard.value = cartao.isHabilitadoUso
        estadoAtivoAtual = cartao.isHabilitadoUso
        isEnableExterior = cartao.isHabilitadoUsoExterior
        return Unit
    }

    fun openCardLimit() {
        // Does nothing until an account is set. Otherwise it sends the account's limit, zero and
        // the current card limit as a CARD limit.
        cardAccount.value?.let {
            val openCardLimit = CustomizableLimit(
                    it.valorLimite,
                    BigDecimal.ZERO,
                    cardLimit.value,
                    LimitType.CARD
            )

            openCardLimits.value = (openCardLimit)
        }
    }

    /**
     * Shares openCardLimits with openCardLimit, and the receiver tells the two apart by LimitType.
     * A missing card limit is sent as zero.
     */
    fun openPurchaseLimit() {
        val activeLimit = cardLimit.value ?: BigDecimal.ZERO
        val customizableLimit = CustomizableLimit(
                activeLimit,
                PURCHASE_MIN_VALUE,
                transactionValueLimit.value,
                LimitType.PURCHASE
        )

        openCardLimits.value = (customizableLimit)
    }
}
