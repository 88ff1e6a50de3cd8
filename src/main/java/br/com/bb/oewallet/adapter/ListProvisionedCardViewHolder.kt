/*
 * Row view for one token. It shows the device name and a Portuguese status label, and reports taps
 * with the token bound most recently.
 */
package br.com.bb.oewallet.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.StatusToken
import br.com.bb.oewallet.entity.TokenGoogle

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks

class ListProvisionedCardViewHolder(
    itemView: View,
    onClickListener: (TokenGoogle) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Set by bind. A click before the first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var token: TokenGoogle
    private val nomeDispositivo: TextView = itemView.findViewById(R.id.tvNomeDevice)
    private val tvStatusToken: TextView = itemView.findViewById(R.id.tvStatusToken)

    init {
        // The listener reads token when the click happens, so a recycled holder reports whichever
        // token was bound last.
        InstrumentationCallbacks.setOnClickListenerCalled(itemView) {
            onClickListener.invoke(token)
        }
    }

    fun bind(t: TokenGoogle) {
        this.token = t
        nomeDispositivo.text = t.nomeDispositivo

        // Any other state leaves the label text unchanged.
        when (t.codigoEstado) {
            StatusToken.ATIVO -> { tvStatusToken.text = "Ativo" }
            StatusToken.SUSPENSO -> { tvStatusToken.text = "Suspenso" }
            StatusToken.INATIVO -> { tvStatusToken.text = "Inativo" }
            else -> { }
        }
    }
}
