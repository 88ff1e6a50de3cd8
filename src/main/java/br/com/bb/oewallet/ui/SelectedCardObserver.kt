/*
 * Re-renders the card-account fragment each time the selected card changes. It marks the card in
 * three adapters and sets the foreign-use, NFC and lock button states. It also fills in the limits
 * and switches between the virtual-card layout and the physical or wearable layout. A null card
 * only hides the selected-card options frame. Every call then scrolls to the top and swaps the
 * EmbossmentObserver registered on the view model's embossmentDetail, so the shipping panel
 * follows the new card. Later blocks overwrite visibility set by earlier ones, so the order of the
 * blocks decides the final state of views such as view_opcoes_cartao.
 */
package br.com.bb.oewallet.ui

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.Cartao
import br.com.bb.oewallet.extension.hasLimitsToShow
import br.com.bb.oewallet.extension.isVirtual
import br.com.bb.oewallet.extension.isWearable
import br.com.bb.oewallet.extension.show
import br.com.bb.oewallet.ui.widget.CardLimitsView
import br.com.bb.oewallet.ui.widget.CardView
import br.com.bb.oewallet.ui.widget.EnableForeignUseButton
import br.com.bb.oewallet.ui.widget.LockButton
import br.com.bb.oewallet.ui.widget.MoreOptionsButton
import br.com.bb.oewallet.ui.widget.NfcButton
import br.com.bb.oewallet.ui.widget.ToggleButton
import br.com.bb.oewallet.ui.widget.VirtualCardView

/**
 * Exposes `fragment` so EmbossmentObserver and the click listeners can reach the fragment through
 * their parent references.
 */
internal class SelectedCardObserver(val fragment: CardAccountFragment) : Observer<Cartao> {

    /**
     * Remembered so the previous registration can be removed before a new one is added.
     */
    private var embossmentObserver: EmbossmentObserver? = null

    override fun onChanged(cartao: Cartao?) {
        if (cartao != null) {
            fragment.view!!.findViewById<FrameLayout>(R.id.view_opcoes_cartao_selecionado).visibility = View.VISIBLE
            // All three adapters receive the same card, so each can mark it as selected.
            fragment.virtualCardAdapter.setSelected(cartao)
            fragment.cardAdapter.setSelected(cartao)
            fragment.wearablesAdapter.setSelected(cartao)
            // Virtual cards have their own foreign-use button, so the id is chosen per card type.
            val idBotaoCartaoSelecionado = if (cartao.isVirtual) {
                R.id.btn_habilitacao_exterior_ourocard_e
            } else {
                R.id.btn_habilitacao_exterior
            }
            // A scheduled start date wins over the enabled flag, so a card that is enabled and
            // also scheduled shows SCHEDULED.
            fragment.view!!.findViewById<EnableForeignUseButton>(idBotaoCartaoSelecionado).setState(when {
                cartao.agendamentoHabilitacaoExterior?.dataInicioHabilitacao != null -> EnableForeignUseButton.ForeignUseState.SCHEDULED
                cartao.isHabilitadoUsoExterior -> EnableForeignUseButton.ForeignUseState.ENABLED
                else -> EnableForeignUseButton.ForeignUseState.DISABLED
            })

            // Made visible here, but the pending-first-use branch and the virtual branch below may
            // hide it again.
            fragment.view!!.findViewById<LinearLayout>(R.id.view_opcoes_cartao).visibility = View.VISIBLE
            if (cartao.hasLimitsToShow) {
                fragment.view!!.findViewById<CardLimitsView>(R.id.view_limites_ourocard).visibility = View.VISIBLE

                // Any holder sequence number above 1 counts as additional: 1 gives false, 2 gives
                // true.
                val isAdicional = fragment.viewModel.cardAccount.value?.numeroSequencialTitularidadePortador!! > 1

                val limitesCartao = fragment.cardAccount.limitesCartaoCliente
                // Monthly limit is the remaining limit plus what has already been used
                val cartaoComLimite = limitesCartao?.let {
                    // Example: remaining 300 and used 200 give a monthly limit of 500, with 200
                    // shown as used. The copy replaces only those two values.
                    val util = it.valorLimiteUtilizadoTotal
                    val limiteMensal = it.valorLimiteRestante + util
                    cartao.copy(valorLimiteUtilizado = util, valorLimite = limiteMensal)
                } ?: cartao
                fragment.view!!.findViewById<CardLimitsView>(R.id.view_limites_ourocard).setup(cartaoComLimite, isAdicional)
            }
            // Only the exact string "S" counts as NFC-capable or NFC-enabled. Any other value
            // hides the contact-payment button or sets it to DISABLED.
            if (cartao.possuiNFC.equals("S")) {
                if (cartao.nfcEstaHabilitado.equals("S")) {
                    fragment.view!!.findViewById<NfcButton>(R.id.btn_pagamento_por_contato).setState(NfcButton.NfcState.ACTIVATED)
                } else {
                    fragment.view!!.findViewById<NfcButton>(R.id.btn_pagamento_por_contato).setState(NfcButton.NfcState.DISABLED)
                }
            } else {
                fragment.view!!.findViewById<NfcButton>(R.id.btn_pagamento_por_contato).visibility = View.GONE
            }

            // The temporary-lock check comes first, so a card that is locked and also pending
            // first use takes this branch.
            if (cartao.isBloqueadoProvisoriamente) {
                fragment.view!!.findViewById<LockButton>(R.id.btn_bloqueio_temporario).setState(ToggleButton.State.ACTIVATED)
                fragment.disable(fragment.view!!.findViewById(R.id.btn_habilitacao_exterior))
                fragment.view!!.findViewById<LinearLayout>(R.id.btn_criar_ourocard_e).visibility = View.GONE
                fragment.enable(fragment.view!!.findViewById(R.id.btn_mais))
            } else if (cartao.isPendenteLiberacaoPrimeiroUso) {
                fragment.view!!.findViewById<LockButton>(R.id.btn_bloqueio_temporario).setState(ToggleButton.State.ACTIVATED)
                fragment.view!!.findViewById<LinearLayout>(R.id.btn_criar_ourocard_e).visibility = View.VISIBLE
                fragment.view!!.findViewById<LockButton>(R.id.btn_bloqueio_temporario).setText(R.string.liberar)
                fragment.disable(fragment.view!!.findViewById(R.id.btn_habilitacao_exterior))
                fragment.enable(fragment.view!!.findViewById(R.id.btn_mais))
                fragment.view!!.findViewById<LinearLayout>(R.id.view_opcoes_cartao).visibility = View.GONE
            } else {
                fragment.view!!.findViewById<LockButton>(R.id.btn_bloqueio_temporario).setState(ToggleButton.State.DEACTIVATED)
                fragment.enable(fragment.view!!.findViewById(R.id.btn_habilitacao_exterior))
                fragment.enable(fragment.view!!.findViewById(R.id.btn_mais))
                fragment.view!!.findViewById<LinearLayout>(R.id.btn_criar_ourocard_e).visibility = View.GONE
            }

            // The vertical number and name labels belong only to the physical card view.
            if (cartao.isVirtual || cartao.isWearable) {
                fragment.view!!.findViewById<AppCompatTextView>(R.id.vertical_card_number).visibility = View.GONE
                fragment.view!!.findViewById<AppCompatTextView>(R.id.vertical_card_name).visibility = View.GONE
            } else {
                fragment.view!!.findViewById<AppCompatTextView>(R.id.vertical_card_number).visibility = View.VISIBLE
                fragment.view!!.findViewById<AppCompatTextView>(R.id.vertical_card_name).visibility = View.VISIBLE
            }

            // The virtual layout hides the physical card, its limits, the NFC button, the options
            // row and the shipping panel, and shows the virtual card and its menu instead.
            if (cartao.isVirtual) {
                fragment.view!!.findViewById<CardLimitsView>(R.id.view_limites_ourocard).visibility = View.GONE
                fragment.setHasOptionsMenu(true)
                fragment.view!!.findViewById<NfcButton>(R.id.btn_pagamento_por_contato).visibility = View.GONE
                fragment.view!!.findViewById<CardView>(R.id.view_cartao).visibility = View.GONE
                fragment.view!!.findViewById<LinearLayout>(R.id.view_opcoes_cartao).visibility = View.GONE
                fragment.view!!.findViewById<LinearLayout>(R.id.ll_send_card).visibility = View.GONE
                fragment.view!!.findViewById<LinearLayout>(R.id.view_menu_ourocard_e).visibility = View.VISIBLE
                fragment.view!!.findViewById<VirtualCardView>(R.id.view_ourocard_e).also {
                    it.visibility = View.VISIBLE
                    // Alpha is reset first so that `show` begins from a fully transparent view
                    // each time a virtual card is selected.
                    it.alpha = 0f
                    it.show(500L)
                    it.setup(cartao)
                }
                fragment.view!!.findViewById<CardLimitsView>(R.id.view_limites_ourocard_e).setup(cartao)
                // The usage row appears only when the maximum is non-null and at least 1. A null
                // or zero maximum reaches the elvis branch and hides the row.
                cartao.quantidadeMaximaAutorizacoes?.takeIf {
                    it >= 1
                }?.also {
                    fragment.view!!.findViewById<LinearLayout>(R.id.view_utilizacao).visibility = View.VISIBLE
                    val utilizacoesRestantes = cartao.quantidadeTransacoesAutorizadas
                    val string = fragment.getString(R.string.x_de_x_vezes, utilizacoesRestantes, cartao.quantidadeMaximaAutorizacoes)
                    with(fragment.view!!.findViewById<TextView>(R.id.tv_utilizacao)) {
                        val spannable = SpannableStringBuilder(string)
                        val restantesText = "$utilizacoesRestantes"
                        val maximoText = "${cartao.quantidadeMaximaAutorizacoes}"
                        // Each number's first occurrence in the formatted text is made bold. If
                        // both counts are equal, for example 3 of 3, both spans land on the same
                        // first occurrence.
                        val restantesStart = string.indexOf(restantesText)
                        val maximoStart = string.indexOf(maximoText)
                        spannable.setSpan(StyleSpan(Typeface.BOLD), restantesStart, restantesStart + restantesText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannable.setSpan(StyleSpan(Typeface.BOLD), maximoStart, maximoStart + maximoText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setText(spannable)
                    }
                } ?: fragment.view!!.findViewById<LinearLayout>(R.id.view_utilizacao).setVisibility(View.GONE)
            } else {
                // The options menu is turned off here and the virtual-card views are hidden,
                // because the previous selection may have been virtual.
                fragment.setHasOptionsMenu(false)
                fragment.view!!.findViewById<VirtualCardView>(R.id.view_ourocard_e).visibility = View.GONE
                fragment.view!!.findViewById<LinearLayout>(R.id.view_menu_ourocard_e).visibility = View.GONE
                fragment.view!!.findViewById<LinearLayout>(R.id.view_opcoes_cartao).visibility = View.VISIBLE

                // The more-options button is hidden for wearables.
                if (cartao.isWearable) {
                    fragment.view!!.findViewById<MoreOptionsButton>(R.id.btn_mais).visibility = View.GONE
                } else {
                    fragment.view!!.findViewById<MoreOptionsButton>(R.id.btn_mais).visibility = View.VISIBLE
                }

                // It is also hidden for additional holders, even when the check above made it
                // visible.
                if (fragment.cardAccount.numeroSequencialTitularidadePortador > 1) {
                    fragment.view!!.findViewById<MoreOptionsButton>(R.id.btn_mais).visibility = View.GONE
                }
                fragment.view!!.findViewById<CardView>(R.id.view_cartao).also {
                    it.visibility = View.VISIBLE
                    // The vertical labels sit outside CardView, so they are filled here from the
                    // card's formatted plastic number and custom name.
                    fragment.view!!.findViewById<AppCompatTextView>(R.id.vertical_card_number).text = cartao.numeroPlasticoFormatado
                    fragment.view!!.findViewById<AppCompatTextView>(R.id.vertical_card_name).text = cartao.nomePersonalizado
                    it.setup(cartao)
                }

                // The listener is rebuilt with the current card on every change, replacing the one
                // bound for the previous selection.
                fragment.view!!.findViewById<LinearLayout>(R.id.btn_ativar)
                        .setOnClickListener(FirstUnlockClickListener(this, cartao))
            }
            // Runs for both virtual and physical cards, passing the layout type so the listeners
            // can match it.
            fragment.setupListeners(cartao.isVirtual)
        } else {
            fragment.view!!.findViewById<FrameLayout>(R.id.view_opcoes_cartao_selecionado).visibility = View.GONE
        }

        // The scroll to the top also happens when the selection becomes null.
        fragment.view!!.findViewById<NestedScrollView>(R.id.scroll_view).smoothScrollTo(0, 0)

        // The old observer is removed first so that at most one EmbossmentObserver from this
        // instance stays attached. The new one is tied to the fragment's view lifecycle and
        // receives the new card, which may be null.
        embossmentObserver?.let { fragment.viewModel.embossmentDetail.removeObserver(it) }
        embossmentObserver = EmbossmentObserver(this, cartao).also {
            fragment.viewModel.embossmentDetail.observe(fragment.viewLifecycleOwner, it)
        }
    }
}
