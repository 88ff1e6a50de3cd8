/*
 * Keeps one card account and a selected card, exposing them to a card screen as LiveData and
 * one-shot SingleLiveEvent streams. Data comes in through setCardAccount: cards, virtualCards and
 * wearables are derived from cardAccount by filtering on card kind, with account-level fields
 * copied onto each card. selectedCard is a mediator that picks an initial card and a fallback
 * after deletion. Each action launches a coroutine that reads selectedCard or cardAccount, calls
 * the repository or a use case, and on success writes a modified copy back through update(), so
 * the derived lists and the selection refresh. Outcomes reach the UI as snackbarMessage and
 * button-state events; failures also set url from the response.
 */
package br.com.bb.oewallet.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import br.com.bb.oewallet.R
import br.com.bb.oewallet.adapter.CardOptionsAdapter
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.ErrorResource.Snackbar
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.entity.Bandeira
import br.com.bb.oewallet.entity.CardRequestPayment
import br.com.bb.oewallet.entity.Cartao
import br.com.bb.oewallet.entity.ContaCartao
import br.com.bb.oewallet.entity.EditVirtualCard
import br.com.bb.oewallet.entity.PushProvisioning
import br.com.bb.oewallet.entity.RequestAdditionalCard
import br.com.bb.oewallet.entity.RespostaEndereco
import br.com.bb.oewallet.entity.RespostaValidaCVV
import br.com.bb.oewallet.entity.TipoRecebimentoCartao
import br.com.bb.oewallet.entity.TipoServicoEnvio
import br.com.bb.oewallet.extension.DateUtils
import br.com.bb.oewallet.extension.isPlastic
import br.com.bb.oewallet.extension.isVirtual
import br.com.bb.oewallet.extension.isWearable
import br.com.bb.oewallet.extension.toCartao
import br.com.bb.oewallet.extension.update
import br.com.bb.oewallet.helper.Messages
import br.com.bb.oewallet.http.request.RequisicaoValidarCodigoVerificacaoCartao
import br.com.bb.oewallet.http.request.RequisicaoVisualizarQRCode
import br.com.bb.oewallet.http.response.RespostaCartaoVirtual
import br.com.bb.oewallet.http.response.RespostaConsultaDebitoConta
import br.com.bb.oewallet.http.response.RespostaConsultarAndamentoEmbossamentoCartao
import br.com.bb.oewallet.http.response.RespostaMensagem
import br.com.bb.oewallet.repository.CardRepository
import br.com.bb.oewallet.repository.ClientRepository
import br.com.bb.oewallet.repository.RatingRepository
import br.com.bb.oewallet.ui.CardAccountFragment.ToggleState
import br.com.bb.oewallet.ui.widget.EnableForeignUseButton
import br.com.bb.oewallet.ui.widget.NfcButton
import br.com.bb.oewallet.usecase.ForeignUseUseCase
import br.com.bb.oewallet.usecase.ScheduleForeignUse
import br.com.bb.oewallet.usecase.ScheduleForeignUseUseCase
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import dagger.Lazy
import java.util.Date
import org.threeten.bp.LocalDate
import timber.log.Timber
import kotlinx.coroutines.launch

class CardAccountViewModel(
        internal val repository: CardRepository,
        private val clientRepository: Lazy<ClientRepository>,
        private val foreignUse: ForeignUseUseCase,
        private val ratingRepository: RatingRepository,
        private val scheduleForeignUseUseCase: ScheduleForeignUseUseCase,
        private val messages: Messages
) : CoroutineScopeViewModel() {

    /**
     * Set true before some network calls (showProvisioned, changeInvoiceDueDay,
     * fetchClientAddressList) and reset to false on each of their exit paths, including early
     * returns.
     */
    val loading = SingleLiveEvent<Boolean>()

    /**
     * Source of truth for the screen; it is replaced with copies rather than mutated, so the
     * Transformations and mediators built on it re-run.
     */
    val cardAccount = MutableLiveData<ContaCartao>()

    /**
     * Written by selectCard, selectVirtualCard and update(old, new), and also by the two sources
     * added in init.
     */
    val selectedCard = MediatorLiveData<Cartao>()
    val showRating = SingleLiveEvent<Void?>()
    val lockState = SingleLiveEvent<ToggleState>()
    val foreignUseState = SingleLiveEvent<EnableForeignUseButton.ForeignUseState>()
    val nfcState = SingleLiveEvent<NfcButton.NfcState>()
    val snackbarMessage = SingleLiveEvent<ErrorResource.Snackbar>()
    val cardOptions = SingleLiveEvent<List<CardOptionsAdapter.Option>>()
    val moreOptionsNavigation = SingleLiveEvent<CardOptionsAdapter.Option>()
    val invoiceDueDays = MutableLiveData<List<Int>>()
    val changeInvoiceDueDay = SingleLiveEvent<Unit>()
    val changeAccountDebit = SingleLiveEvent<Unit>()
    val clientAddress = MutableLiveData<RespostaEndereco>()
    val accountDebitStatus = SingleLiveEvent<RespostaConsultaDebitoConta>()
    val releaseCard = SingleLiveEvent<Unit?>()
    val requestPreviewQRCode = SingleLiveEvent<RequisicaoVisualizarQRCode>()
    val pushProvisioningState = SingleLiveEvent<PushProvisioning>()
    val removeProvisionedTokenState = SingleLiveEvent<Unit>()
    val requestAdditionalCard = SingleLiveEvent<RequestAdditionalCard>()
    val resultVerifyCVV = SingleLiveEvent<RespostaValidaCVV>()

    /**
     * Only written in the fallback branch of setTextByCardMode, so for the listed modality codes
     * it keeps whatever value it held before.
     */
    val pointsPerDollar = MutableLiveData<String>()
    val pointsLabel = MutableLiveData<Int>()
    val pointsMsgDescription = MutableLiveData<Int>()

    /**
     * selectCard sets it to true and selectVirtualCard sets it to false; update(old, new) goes
     * through selectCard, so it turns true after any card update.
     */
    val qrcodeButtonState = MutableLiveData<Boolean>()

    /**
     * Maps the modality code to a label and a description string resource; only codes outside the
     * listed groups use the numeric points quantity.
     */
    private fun setTextByCardMode(codigoModalidadeCartao: Int, quantidadePontosModalidade: Float) {
        when (codigoModalidadeCartao) {
            (149) -> {
                pointsLabel.value = R.string.pontos_com_dois_pontos
                pointsMsgDescription.value = R.string.one_pt_p_3_reais
            }
            (171), (172) -> {
                pointsLabel.value = R.string.pontos_com_dois_pontos
                pointsMsgDescription.value = R.string.pt_4_a_cada_pt_p_1_real
            }
            (177), (178), (183), (184) -> {
                pointsLabel.value = R.string.pontos_com_dois_pontos
                pointsMsgDescription.value = R.string.pt_3_a_cada_pt_p_1_real
            }
            (212) -> {
                pointsLabel.value = R.string.dotz
                pointsMsgDescription.value = R.string.two_dz_per_3_reais
            }
            (213) -> {
                pointsLabel.value = R.string.dotz
                pointsMsgDescription.value = R.string.one_dz_per_3_reais
            }
            (151), (153), (155), (157) -> {
                pointsLabel.value = R.string.pontos_com_dois_pontos
                pointsMsgDescription.value = R.string.pt_3_a_cada_pt_p_1_real
            }
            (152), (154), (156), (158) -> {
                pointsLabel.value = R.string.pontos_com_dois_pontos
                pointsMsgDescription.value = R.string.pt_4_a_cada_pt_p_1_real
            }
            else -> {
                pointsLabel.value = R.string.pontos_com_dois_pontos
                pointsMsgDescription.value = R.string.points_msg_description
                // Divides the stored quantity by 100 and formats it with two decimals in the
                // default locale, e.g. 250f gives "2.50" (or "2,50" in a comma-decimal locale).
                val value = quantidadePontosModalidade / 100
                pointsPerDollar.value = String.format("%.2f", value)
            }
        }
    }

    /**
     * Sets the points texts before assigning cardAccount, so they are already set when observers
     * of the derived card lists run; delete also comes through here.
     */
    fun setCardAccount(contaCartao: ContaCartao) {
        setTextByCardMode(contaCartao.codigoModalidadeCartao, contaCartao.quantidadePontosModalidade)
        cardAccount.value = contaCartao
    }

    /**
     * Plastic cards of the account, rebuilt as a new list on every cardAccount change, each
     * carrying the account's brand, account number and holder code.
     */
    val cards =
            Transformations.map(cardAccount) { contaCartao -> contaCartao.cartoes.filter { it.isPlastic() }.map { it.copyCardAccountProperties(contaCartao) }.toMutableList() }
    /**
     * A mediator rather than a map so that add() can insert into its current list and re-emit it;
     * the next cardAccount change overwrites that list.
     */
    val virtualCards = MediatorLiveData<MutableList<Cartao>>().apply {
        this.addSource(cardAccount) { contaCartao ->
            value = contaCartao.cartoes.filter { it.isVirtual() }.map { it.copyCardAccountProperties(contaCartao) }.toMutableList()
        }
    }

    /**
     * Wearable cards, derived the same way as cards but kept as a read-only list.
     */
    val wearables = Transformations.map(cardAccount) { contaCartao ->
        contaCartao.cartoes
                .filter { it.isWearable() }
                .map { it.copyCardAccountProperties(contaCartao) }
    }

    val cardNumber = SingleLiveEvent<String?>()
    /**
     * Besides the UI, this feeds selectedCard through the source added in init, which picks a
     * replacement selection after a deletion.
     */
    val deleting = SingleLiveEvent<DeleteState>()
    val edit = SingleLiveEvent<EditVirtualCard>()
    val openTimeline = SingleLiveEvent<Pair<Long, String>>()
    /**
     * switchMap drops the previous detail source whenever the selection changes; only cards
     * pending embossment trigger a fetch, and every other case, including a failed response, emits
     * null.
     */
    val embossmentDetail: LiveData<RespostaConsultarAndamentoEmbossamentoCartao?> =
            Transformations.switchMap(selectedCard) { cartao ->
                liveData<RespostaConsultarAndamentoEmbossamentoCartao?> {
                    if (cartao?.isPendingEmbossment == true) {
                        // The account number is forced non-null and converted to Int for the
                        // request.
                        val res = repository.fetchEmbossmentDetails(cartao.numeroContaCartao!!.toInt(), cartao.numeroPlastico)
                        emit(if (res.isSuccessful) res.data else null)
                    } else emit(null)
                }
            }

    fun selectCard(card: Cartao) {
        // Logs only the last four digits of the plastic number.
        Timber.d("Selecionado -> ${card.numeroPlastico.toString().takeLast(4)}")
        selectedCard.value = card
        qrcodeButtonState.value = true
    }

    /**
     * Needs cardAccount to be set (non-null assertion); the passed card gets the account-level
     * fields copied before it is selected.
     */
    fun selectVirtualCard(card: Cartao) {
        selectedCard.value = card.copyCardAccountProperties(cardAccount.value!!)
        qrcodeButtonState.value = false
    }

    /**
     * Checks only the length: AMEX cards are compared with the cvv_amex integer resource, while
     * other brands and cards with no brand use cvv_default.
     */
    private fun hasValidCvv(cartao: Cartao, cvv: String) = cartao.bandeira?.let {
        when (it) {
            Bandeira.AMEX -> cvv.length == messages.getInteger(R.integer.cvv_amex)
            else -> cvv.length == messages.getInteger(R.integer.cvv_default)
        }
    } ?: (cvv.length == messages.getInteger(R.integer.cvv_default))

    init {
        // Picks the first plastic card only while nothing is selected, so later account updates do
        // not override the user's choice.
        selectedCard.addSource(cards) {
            if (selectedCard.value == null) selectedCard.value = it.firstOrNull()
        }

        // When the deleted card is the selected one, selection moves to the first virtual card if
        // any exist, otherwise to the first plastic card.
        selectedCard.addSource(deleting) {
            if (it is DeleteState.Deleted && selectedCard.value?.numeroPlastico == it.cardNumber)
                selectedCard.value =
                        virtualCards.value.let {
                            if (it.isNullOrEmpty()) cards.value?.first()
                            else virtualCards.value?.first()
                        }
        }
    }

    /**
     * Reads selectedCard after the optional 2500 ms wait, so it acts on whatever is selected at
     * that moment; loading is cleared on every path.
     */
    fun showProvisioned(delay: Boolean = false) = launch {
        loading.value = true
        if (delay) {
            kotlinx.coroutines.delay(2500)
        }
        val card = selectedCard.value ?: return@launch run { loading.value = false }
        val res = repository.fetchProvisioned(card.numeroPlastico)
        if (res.isSuccessful) {
            // The rating prompt is checked only after a successful token fetch.
            showRatingIfNeeded()
            // Stores the fetched tokens on a copy of the card, which re-runs
            // showAddPushProvisioningButton through the new selection.
            update(card, card.copy(tokens = res.data))
        } else {
            url.value = res.url ?: ""
            snackbarMessage.value = Snackbar.warn("Não foi possível recuperar token")
        }
        loading.value = false
    }

    // Decides whether the Google Pay button adds or edits the selected card
    val showAddPushProvisioningButton: LiveData<EstadoGPay> = Transformations.map(selectedCard) { selected ->
        val estado = when {
            // No selection hides the button, a card with null or empty tokens offers adding, and
            // any card with tokens offers editing.
            selected == null -> EstadoGPay.IGNORAR
            selected.tokens.isNullOrEmpty() -> EstadoGPay.ADICIONAR
            else -> EstadoGPay.EDITAR
        }
        return@map estado
    }

    fun release(cvv: String) = launch {
        val card = selectedCard.value ?: return@launch

        // The length check runs before lockState changes, so a wrong-length CVV only shows a
        // warning and leaves the button as it was.
        if (!hasValidCvv(card, cvv)) {
            snackbarMessage.value = Snackbar.warn(messages.getMessage(R.string.cvv_invalido))
            return@launch
        }

        lockState.value = ToggleState.LOADING
        Timber.d("Liberar o cartão ${card.numeroPlastico.toString().takeLast(4)}")

        // cvv.toInt() drops leading zeros from the code sent to the repository, e.g. "012" becomes
        // 12.
        val res = repository.release(card.numeroPlastico, cvv.toInt())
        if (res.isSuccessful) {
            // Clearing the pending-first-use flag makes the next toggleLock go to lock/unlock
            // instead of asking for release.
            update(card, card.copy(isPendenteLiberacaoPrimeiroUso = false))
            snackbarMessage.value = Snackbar.info((res.data as RespostaMensagem).mensagem, 1)
            lockState.value = ToggleState.DONE
        } else {
            url.value = res.url ?: ""
            snackbarMessage.value = Snackbar.error(res.errorMessage())
            lockState.value = ToggleState.UNCHANGED
            // Re-writes the unchanged card so observers of cardAccount and selectedCard redraw
            // their state after the failed attempt.
            update(card, card)
        }

    }

    /**
     * Merges a virtual card response into the account entry with the same plastic number; unlike
     * update(old, new), it does not change selectedCard.
     */
    fun update(virtual: RespostaCartaoVirtual?) {
        virtual?.let {
            cardAccount.value?.let {
                val cartoes = it.cartoes.toMutableList()
                val index = cartoes.indexOfFirst { cartao ->
                    cartao.numeroPlastico == virtual.numeroPlastico
                }.takeIf { it > -1 } ?: -1
                cartoes[index] = cartoes[index].update(virtual)
                cardAccount.value = it.copy(cartoes = cartoes)
            }
        }
    }

    fun toggleLock() = launch {
        val card = selectedCard.value ?: return@launch
        // A card still waiting for first-use release is not locked; releaseCard is emitted so the
        // UI can collect a CVV and call release().
        if (card.isPendenteLiberacaoPrimeiroUso) {
            releaseCard.call()
            return@launch
        }

        lockState.value = ToggleState.LOADING
        // Branches on the temporary-block flag; success is judged by containsError(), not
        // isSuccessful.
        if (!card.isBloqueadoProvisoriamente) {
            //Quer dizer que o botão diz "Travar cartão"
            Timber.d("Bloquear o cartão ${card.numeroPlastico.toString().takeLast(4)}")
            val res = repository.lock(card.numeroPlastico)

            if (res.containsError()) {
                url.value = res.url ?: ""
                snackbarMessage.value = Snackbar.error(res.throwable?.message)
                lockState.value = ToggleState.UNCHANGED
            } else {
                update(card, card.copy(isBloqueadoProvisoriamente = true))
                snackbarMessage.value = Snackbar("Cartão final ${card.numeroPlastico.toString().takeLast(4)} bloqueado com sucesso")
                lockState.value = ToggleState.DONE
                // The Adjust lock event is tracked on successful locks only, not on unlocks.
                Adjust.trackEvent(AdjustEvent(TOKEN_ADJUST_BLOQUEIO_CARTAO))
            }
        } else {
            //Quer dizer que o botão diz "Desbloquear o cartão"
            Timber.d("Desbloquear o cartão ${card.numeroPlastico.toString().takeLast(4)}")
            val res = repository.unlock(card.numeroPlastico)

            if (res.containsError()) {
                url.value = res.url ?: ""
                snackbarMessage.value = Snackbar.error(res.throwable?.message)
                lockState.value = ToggleState.UNCHANGED
            } else {
                update(card, card.copy(isBloqueadoProvisoriamente = false))
                snackbarMessage.value = Snackbar("Cartão final ${card.numeroPlastico.toString().takeLast(4)} desbloqueado com sucesso")
                lockState.value = ToggleState.DONE
            }
        }
    }

    fun toggleNFC() = launch {
        val card = selectedCard.value ?: return@launch
        nfcState.value = NfcButton.NfcState.LOADING
        // NFC state is a string flag compared with "S"; any other value, including null, takes the
        // enable branch.
        if (card.nfcEstaHabilitado.equals("S")) {
            //Quer dizer que o botão diz "Desabilitar o NFC"
            Timber.d("Desabilitar NFC ${card.numeroPlastico.toString().takeLast(4)}")
            val res = repository.bloquearNFC(card.numeroPlastico)

            if (res.isSuccessful) {
                update(card, card.copy(nfcEstaHabilitado = "N"))
                snackbarMessage.value = Snackbar("Cartão final ${card.numeroPlastico.toString().takeLast(4)} pagamento por aproximação bloqueado com sucesso")
                nfcState.value = NfcButton.NfcState.DISABLED
            } else {
                url.value = res.url ?: ""
                snackbarMessage.value = Snackbar.error(res.throwable?.message)
                // On failure the button goes back to the state it showed before the attempt.
                nfcState.value = NfcButton.NfcState.ACTIVATED
            }
        } else {
            //Quer dizer que o botão diz "Habilitar o NFC"
            Timber.d("Habilitar NFC ${card.numeroPlastico.toString().takeLast(4)}")
            val res = repository.desbloquearNFC(card.numeroPlastico)

            if (res.isSuccessful) {
                update(card, card.copy(nfcEstaHabilitado = "S"))
                snackbarMessage.value = Snackbar("Cartão final ${card.numeroPlastico.toString().takeLast(4)} pagamento por aproximação desbloqueado com sucesso")
                nfcState.value = NfcButton.NfcState.ACTIVATED
            } else {
                url.value = res.url ?: ""
                snackbarMessage.value = Snackbar.error(res.throwable?.message)
                nfcState.value = NfcButton.NfcState.DISABLED
            }
        }
    }

    fun toggleForeignUse() = launch {
        val card = selectedCard.value ?: return@launch
        foreignUseState.value = EnableForeignUseButton.ForeignUseState.LOADING
        // The use case returns a pair of the updated card and an optional message; the message
        // shown comes from the second element.
        val res = foreignUse(card)
        if (res.isSuccessful) {
            snackbarMessage.value = Snackbar((res.data as Pair<Cartao, RespostaMensagem?>?)?.second?.mensagem)
            update(card, res.data!!.first)
            // Computed from the card as it was before the call: if it was enabled, the button
            // shows DISABLED. This overwrites the value update() set just before, and the Adjust
            // event is tracked only when foreign use is turned on.
            foreignUseState.value = if (card.isHabilitadoUsoExterior) EnableForeignUseButton.ForeignUseState.DISABLED else {
                Adjust.trackEvent(AdjustEvent(TOKEN_ADJUST_USO_EXTERIOR))
                EnableForeignUseButton.ForeignUseState.ENABLED
            }
        } else {
            // update() sets foreignUseState from the old card, and the line below sets that same
            // value again.
            update(card, card)
            url.value = res.url ?: ""
            snackbarMessage.value = Snackbar.warn(res.throwable?.message)
            foreignUseState.value = if (card.isHabilitadoUsoExterior) EnableForeignUseButton.ForeignUseState.ENABLED else EnableForeignUseButton.ForeignUseState.DISABLED
        }
    }

    /**
     * Changes how the invoice is delivered; on success only the account's tipoServicoEnvio is
     * replaced locally, with no reload.
     */
    fun changeShippingType(tipoServicoEnvio: TipoServicoEnvio) = launch {
        val cardAccount = cardAccount.value ?: return@launch
        val res = repository.changeShippingType(cardAccount.numeroContaCartao, tipoServicoEnvio.codigo)
        if (res.isSuccessful) {
            update(cardAccount.copy(tipoServicoEnvio = tipoServicoEnvio))
            snackbarMessage.value = Snackbar.success("""Forma de recebimento da fatura alterada para ${tipoServicoEnvio.nomeExibicao} com sucesso""")
        } else {
            url.value = res.url ?: ""
            snackbarMessage.value = Snackbar.error("""Ocorreu um erro ao alterar forma de recebimento da sua fatura""")
        }
    }

    /**
     * On failure a snackbar is shown only when the result carries a throwable.
     */
    fun findInvoiceDueDays() = launch {
        val cardAccount = cardAccount.value ?: return@launch
        val res = repository.fetchInvoiceDueDays(cardAccount.codigoModalidadeCartao)
        if (res.isSuccessful) {
            invoiceDueDays.value = res.data
        } else {
            url.value = res.url ?: ""
            res.throwable?.let { snackbarMessage.value = Snackbar.error(it.message) }

        }
    }

    fun changeInvoiceDueDay(dueDay: Int) = launch {
        loading.value = true
        val cardAccount = cardAccount.value ?: return@launch run { loading.value = false }

        // Choosing the day already stored skips the request and still emits changeInvoiceDueDay so
        // the UI can close its picker.
        if (dueDay == cardAccount.diaVencimentoConta) {
            changeInvoiceDueDay.call()
            snackbarMessage.value = Snackbar.warn(messages.getMessage(R.string.msg_dia_vencimento_fatura_igual))
            return@launch run { loading.value = false }
        }

        val res = repository.changeInvoiceDueDay(cardAccount.numeroContaCartao, dueDay)
        if (res.isSuccessful) {
            changeInvoiceDueDay.call()
            snackbarMessage.value = Snackbar.success(res.data?.mensagem)
            update(cardAccount.copy(diaVencimentoConta = dueDay))
        } else {
            url.value = res.url ?: ""
            // With no throwable on failure, neither the event nor the snackbar is emitted.
            res.throwable?.let {
                changeInvoiceDueDay.call()
                snackbarMessage.value = Snackbar.error(it.message)
            }
        }
        loading.value = false
    }

    fun checkAccountDebitStatus() = launch {
        val cardAccount = cardAccount.value ?: return@launch
        val res = repository.checkAccountDebitStatus(cardAccount.numeroContaCartao)

        if (res.isSuccessful) {
            accountDebitStatus.value = res.data
            Log.e("ConsultaDebito", "Consulta retornou ok")
        } else {
            url.value = res.url ?: ""
            // On failure a response with every flag false and both numbers zero is emitted, so
            // observers still receive a value.
            accountDebitStatus.value = RespostaConsultaDebitoConta(false, false, false, false, 0L, 0L)
            Log.e("ConsultaDebito", "Consulta retornou erro")
        }
    }

    /**
     * Sends all three flags; only debitoConta is stored locally, and the snackbar text depends on
     * it.
     */
    fun changeAccountDebitV2(contaCartao: ContaCartao, debitoConta: Boolean, chequeEspecial: Boolean, debitoParcial: Boolean) = launch {
        val res = repository.changeAccountDebitV2(contaCartao.numeroContaCartao, debitoConta, chequeEspecial, debitoParcial)

        if (res.isSuccessful) {
            // The new flag is the debitoConta value sent in the request, applied to the
            // contaCartao passed in, not to the current cardAccount value.
            update(contaCartao.copy(isDebitoEmConta = debitoConta))
            Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN_ACCOUNT_DEBIT"))
            changeAccountDebit.call()
            if (debitoConta) snackbarMessage.value = Snackbar.success("Débito em conta habilitado com sucesso.")
            else snackbarMessage.value = Snackbar.success("Débito em conta desabilitado com sucesso.")
        } else {
            url.value = res.url ?: ""
            res.throwable?.let {
                changeAccountDebit.call()
                snackbarMessage.value = Snackbar.error(it.message)
            }
        }
    }

    fun changeAccountDebit() = launch {
        val cardAccount = cardAccount.value ?: return@launch
        // Sends the negation of the current flag and stores that same negation on success, e.g.
        // false is sent as true and the account becomes true.
        val res = repository.changeAccountDebit(cardAccount.numeroContaCartao, !cardAccount.isDebitoEmConta)

        if (res.isSuccessful) {
            update(cardAccount.copy(isDebitoEmConta = !cardAccount.isDebitoEmConta))
            Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN_ACCOUNT_DEBIT"))
            changeAccountDebit.call()
            snackbarMessage.value = Snackbar.success(res.data?.mensagem)
        } else {
            url.value = res.url ?: ""
            res.throwable?.let {
                changeAccountDebit.call()
                snackbarMessage.value = Snackbar.error(it.message)
            }
        }
    }

    fun fetchClientAddressList() = launch {
        loading.value = true
        val cardAccount = cardAccount.value ?: return@launch run { loading.value = false }
        // The account number is converted to Int for this request.
        val numeroContaCartao = cardAccount.numeroContaCartao.toInt()
        val res = repository.fetchClientAddressList(numeroContaCartao)
        if (res.isSuccessful) {
            clientAddress.value = res.data
        } else {
            url.value = res.url ?: ""
            // Errors here use a plain Snackbar rather than the error style.
            res.throwable?.let { snackbarMessage.value = Snackbar(it.message) }
        }
        loading.value = false
    }

    fun changeCardShippingType(tipoRecebimentoCartao: TipoRecebimentoCartao) = launch {
        val cardAccount = cardAccount.value ?: return@launch
        val res = repository.changeCardShippingType(cardAccount.numeroContaCartao, tipoRecebimentoCartao.codigo)
        if (res.isSuccessful) {
            val detalhamentoPortador = cardAccount.detalhamentoPortador
            // Only the holder details get the new card delivery type; if detalhamentoPortador is
            // null it stays null.
            update(
                    cardAccount.copy(
                            detalhamentoPortador = detalhamentoPortador?.copy(
                                    tipoEnvioPlastico = tipoRecebimentoCartao
                            )
                    )
            )
            snackbarMessage.value = Snackbar(res.data?.mensagem)
        } else {
            url.value = res.url ?: ""
            res.throwable?.let { snackbarMessage.value = Snackbar.error(it.message) }

        }
    }

    fun enableScheduleForeignUse(dataInicial: LocalDate, dataFinal: LocalDate) = launch {
        val card = selectedCard.value ?: return@launch
        val params = ScheduleForeignUse(dataInicial, dataFinal, enable = true)
        // The use case receives the card paired with the date range and returns the updated card,
        // which is forced non-null.
        val res = scheduleForeignUseUseCase(card to params)
        if (res.isSuccessful) {
            update(card, res.data!!)
            snackbarMessage.value = Snackbar.success("Cartão final ${card.numeroPlastico.toString().takeLast(4)} agendado para utilização no exterior")
        } else {
            url.value = res.url ?: ""
            res.throwable?.let {
                snackbarMessage.value = Snackbar.error(it.message)
            }
        }
    }

    fun disableScheduleForeignUse() = launch {
        val card = selectedCard.value ?: return@launch
        // Only the enable flag is given here, so the remaining ScheduleForeignUse parameters keep
        // their defaults.
        val params = ScheduleForeignUse(enable = false)
        val res = scheduleForeignUseUseCase(card to params)
        if (res.isSuccessful) {
            update(card, res.data!!)
            snackbarMessage.value = Snackbar.success("Cartão final ${card.numeroPlastico.toString().takeLast(4)} com agendamento no exterior cancelado")
        } else {
            url.value = res.url ?: ""
            res.throwable?.let {
                snackbarMessage.value = Snackbar.error(it.message)

            }
        }
    }

    /**
     * Finds the old card by plastic number, replaces it in a copy of the list and reassigns
     * cardAccount so every derived list recomputes, then selects the new card. This part runs only
     * when an account is loaded.
     */
    fun update(old: Cartao, new: Cartao) {
        cardAccount.value?.let {
            val cartoes = it.cartoes.toMutableList()
            cartoes[cartoes.indexOf(cartoes.firstOrNull { it.numeroPlastico == old.numeroPlastico })] = new
            cardAccount.value = it.copy(cartoes = cartoes)
            selectCard(new)
        }
        // Runs even without an account, and takes its value from the card as it was before the
        // change.
        foreignUseState.value = if (old.isHabilitadoUsoExterior) EnableForeignUseButton.ForeignUseState.ENABLED else EnableForeignUseButton.ForeignUseState.DISABLED
    }

    /**
     * Plain replacement; unlike setCardAccount it does not recompute the points texts.
     */
    fun update(new: ContaCartao) {
        cardAccount.value = new
    }

    /**
     * The private constructor limits the states to the three nested ones, and only Deleted carries
     * a card number.
     */
    abstract class DeleteState private constructor(val cardNumber: Long? = null) {
        class Deleted(cardNumber: Long) : DeleteState(cardNumber)
        object Deleting : DeleteState()
        object Undeleted : DeleteState()
    }

    /**
     * Opens the "more options" list with every option.
     */
    fun showCardOptions() {
        cardOptions.value = CardOptionsAdapter.Option.values().toList()
    }

    /**
     * Emits the chosen option for the fragment to act on.
     */
    fun navigate(option: CardOptionsAdapter.Option) {
        moreOptionsNavigation.value = option
    }

    fun delete() = launch {
        selectedCard.value?.also {
            val cardNumber = it.numeroPlastico
            // Deleting is emitted before the request; it does not match the Deleted check in init,
            // so the selection is kept during the call.
            deleting.value = DeleteState.Deleting

            repository.delete(cardNumber).apply {
                if (isSuccessful) {
                    cardAccount.value?.also {
                        val cartoes: MutableList<Cartao> = it.cartoes.toMutableList()
                        val cartao = cartoes.firstOrNull { cartoes -> cartoes.numeroPlastico == cardNumber }
                        cartao?.also { cartoes.remove(it) }
                        // Goes through setCardAccount, so the points texts are recomputed and the
                        // derived lists drop the card before Deleted is emitted.
                        setCardAccount(it.copy(cartoes = cartoes))
                    }
                    // Emitting Deleted makes the init source replace the selection if the removed
                    // card was selected.
                    deleting.value = DeleteState.Deleted(cardNumber)
                    snackbarMessage.value = Snackbar.success(data?.mensagem)
                } else {
                    // The qualifier is needed because inside apply the bare name url refers to the
                    // response's own url.
                    this@CardAccountViewModel.url.value = url ?: ""
                    snackbarMessage.value = Snackbar(
                            msg = throwable?.message,
                            iconRes = R.drawable.ic_warning_white_24dp)
                    deleting.value = DeleteState.Undeleted
                }
            }
        }
        // Runs after the request on both outcomes and, if nothing is selected, selects the first
        // plastic card.
        if (selectedCard.value == null) cards.value?.firstOrNull()?.let { selectedCard.value = it }
    }

    fun copyCardNumber() {
        // Emits the full plastic number as text, or null when no card is selected.
        cardNumber.value = selectedCard.value?.numeroPlastico?.toString()
    }

    fun edit() {
        // Passes the current account and selection, either of which may be null.
        edit.value = EditVirtualCard(cardAccount.value, selectedCard.value)
    }

    /**
     * States for the Google Pay button, produced by showAddPushProvisioningButton.
     */
    enum class EstadoGPay {
        IGNORAR, ADICIONAR, EDITAR
    }

    /**
     * Copies account-level fields onto a card; mciPortador becomes null when the account has no
     * holder details.
     */
    fun Cartao.copyCardAccountProperties(cardAccount: ContaCartao) = copy(
            bandeira = cardAccount.bandeira,
            numeroContaCartao = cardAccount.numeroContaCartao,
            tipoServicoEnvio = cardAccount.tipoServicoEnvio,
            codigoProduto = cardAccount.codigoProduto,
            mciPortador = cardAccount.detalhamentoPortador?.codigoClientePortador
    )

    fun add(res: RespostaCartaoVirtual) {
        val card = res.toCartao()
        // Only virtual cards are added; others are only logged.
        if (card.isVirtual()) {
            virtualCards.value?.add(0, card)
            (cardAccount.value?.cartoes as? MutableList<Cartao>)?.add(card)
            // Re-assigning the same list instance makes the mediator notify its observers of the
            // in-place insertion.
            virtualCards.value = virtualCards.value
        } else Timber.w("Cartão não é virtual")
    }

    fun startQrCodePreview(qrCodeText: String) = launch {
        cardAccount.value?.also { contaCartao ->
            requestPreviewQRCode.value =
                    clientRepository.get().findLoginData()?.let {
                        RequisicaoVisualizarQRCode(
                                contaCartao.numeroSequencialTitularidadePortador,
                                qrCodeText,
                                it.mci,
                                contaCartao.codigoModalidadeCartao,
                                contaCartao.numeroContaCartao)
                    }
        }
    }

    fun pushProvisioning() = launch {
        // Emits only when both an account and a selected card exist; a missing name becomes an
        // empty string, and the expiry date is forced non-null.
        cardAccount.value?.also { contaCartao ->
            selectedCard.value?.also { cartao ->
                pushProvisioningState.value =
                        PushProvisioning(
                                cardRequestPayment = CardRequestPayment(
                                        accountNumber = cartao.numeroContaCartao.toString(),
                                        cardHolderName = cartao.nomePersonalizado ?: "",
                                        plasticNumber = cartao.numeroPlastico.toString(),
                                        cvv = cartao.cvv,
                                        validationDate = cartao.dataValidadePlastico!!
                                ),
                                bandeira = contaCartao.bandeira
                        )
            }
        }
    }

    fun verifyCVV(cvv: Int) = launch {
        val card = selectedCard.value ?: return@launch
        // The plastic number is passed both separately and inside the request body.
        val request = RequisicaoValidarCodigoVerificacaoCartao(card.numeroPlastico, cvv)

        val res = repository.verifyCVV(card.numeroPlastico, request)
        // A failure carries the throwable's message, which may be null.
        if (res.isSuccessful) resultVerifyCVV.value = RespostaValidaCVV(true)
        else resultVerifyCVV.value = RespostaValidaCVV(false, res.throwable?.message)
    }

    /**
     * Read-only view of the same selectedCard instance.
     */
    val selectedCard_2: LiveData<Cartao> get() = selectedCard

    fun requestAdditionalCard() {
        cardAccount.value?.also {
            // Uses -1 as the agencia when no card is selected or its agencia is null.
            requestAdditionalCard.value = RequestAdditionalCard(it, selectedCard.value?.agencia ?: -1)
        }
    }

    fun showRatingIfNeeded() {
        // Shows the prompt only when the current time in epoch milliseconds is past the stored
        // time and "never ask" is not set.
        if (Date().time > ratingRepository.getTime() && !ratingRepository.getNeverAsk()) {
            showRating.call()
        }
    }

    fun ratingAskMeLater() {
        // Stores a time one day after now, so showRatingIfNeeded stays silent until then.
        val tomorrow = DateUtils.addDay(Date(), 1)
        ratingRepository.askMeLater(tomorrow.time)
    }

    fun ratingNeverShow() {
        ratingRepository.setNeverAsk(true)
    }

    /**
     * Adjust event tokens for foreign-use activation and card lock.
     */
    companion object {
        private const val TOKEN_ADJUST_USO_EXTERIOR = "ADJUST_EVENT_TOKEN_FOREIGN_USE"
        private const val TOKEN_ADJUST_BLOQUEIO_CARTAO = "ADJUST_EVENT_TOKEN_CARD_LOCK"
    }
}
