/*
 * Row holder for virtual and wearable cards, built on CardViewHolder. It shows a description by
 * card kind, the last digits of the plastic number, and the remaining limit, and it passes the
 * card to a progress bar extension. Taps anywhere on the row send cartao to the listener.
 */
package br.com.bb.oewallet.adapter

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.Cartao
import br.com.bb.oewallet.extension.isVirtual
import br.com.bb.oewallet.extension.isWearable
import br.com.bb.oewallet.extension.setAvailableLimit
import br.com.bb.oewallet.extension.toMoney

class VirtualCardViewHolder(itemView: View, listener: (Cartao) -> Unit) : CardViewHolder(itemView, listener) {

    private val tvNumber: TextView = itemView.findViewById(R.id.tvNumero)
    private val tvLimit: TextView = itemView.findViewById(R.id.tvLimiteUtilizado)
    private val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)

    init {
        itemView.setOnClickListener {
            listener(cartao)
        }
    }

    override fun bindCard(c: Cartao) {
        tvDescription.text = when {
            // Virtual is checked first, so a card matching both shows nomePersonalizado. A card
            // matching neither gets an empty description.
            c.isVirtual -> c.nomePersonalizado
            c.isWearable -> itemView.context.getString(R.string.pulseira_ourocard)
            else -> ""
        }
        // takeLast(4) keeps the final four characters; a number with fewer digits is shown whole.
        tvNumber.text = itemView.context.getString(R.string.final_x, c.numeroPlastico.toString().takeLast(4))
        // This is the limit minus the amount used, e.g. 5000 − 1200 = 3800, which is what tvLimit
        // displays.
        val limit = c.valorLimite.subtract(c.valorLimiteUtilizado)
        tvLimit.text = limit.toMoney()
        // definir progress
        progressBar.setAvailableLimit(c)
    }
}
