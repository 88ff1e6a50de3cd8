/*
 * Shows the card-shipping panel only when the currently selected card is pending first-use release
 * and the embossing response holds at least one entry, otherwise hides it. When shown, it binds
 * the tracking button to a listener that keeps that response.
 */
package br.com.bb.oewallet.ui

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.Cartao
import br.com.bb.oewallet.extension.isWearable
import br.com.bb.oewallet.http.response.RespostaConsultarAndamentoEmbossamentoCartao

internal class EmbossmentObserver(val parent: SelectedCardObserver, private val card: Cartao?) : Observer<RespostaConsultarAndamentoEmbossamentoCartao?> {

    override fun onChanged(embossamento: RespostaConsultarAndamentoEmbossamentoCartao?) {
        // The pending check reads the view model's selected card, not the `card` field. A null
        // response or an empty list falls to the else branch.
        if (parent.fragment.viewModel.selectedCard.value?.isPendenteLiberacaoPrimeiroUso == true && embossamento != null && !embossamento.listaEmbossamento.isEmpty()) {
            parent.fragment.view!!.findViewById<LinearLayout>(R.id.ll_send_card).visibility = View.VISIBLE
            if (card!!.isWearable) {
                parent.fragment.view!!.findViewById<LinearLayout>(R.id.btn_criar_ourocard_e).visibility = View.GONE
            }
            // Hides the options row again after SelectedCardObserver made it visible for
            // non-virtual cards.
            parent.fragment.view!!.findViewById<LinearLayout>(R.id.view_opcoes_cartao).visibility = View.GONE
            parent.fragment.view!!.findViewById<LinearLayout>(R.id.btn_rastrear).setOnClickListener(TrackingClickListener(this, embossamento))
        } else {
            parent.fragment.view!!.findViewById<LinearLayout>(R.id.ll_send_card).visibility = View.GONE
        }
    }
}
