/*
 * Base row holder for a Cartao list. Subclasses fill in the card details through bindCard, then
 * bind or bindAsSelected styles the same shared views as either plain or highlighted. Rows are
 * recycled, so both paths set the background, typeface, text colour and check mark every time. A
 * row that was last shown selected therefore returns to normal.
 */
package br.com.bb.oewallet.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.Cartao

abstract class CardViewHolder(itemView: View, listener: (Cartao) -> Unit) : RecyclerView.ViewHolder(itemView) {

    internal lateinit var cartao: Cartao
    internal val tvDescription: TextView = itemView.findViewById(R.id.tv_description)
    private val ivSelected: View = itemView.findViewById(R.id.iv_concluido)

    init {
        itemView.setOnClickListener {
            // cartao is lateinit, so bind or bindAsSelected must run before the row can be tapped.
            listener(cartao)
        }
    }

    fun bind(c: Cartao) {
        cartao = c
        bindCard(c)
        // Colour 0 is fully transparent, which clears any selected background left on a recycled
        // row.
        itemView.setBackgroundColor(0)
        tvDescription.setTypeface(null, Typeface.NORMAL)
        tvDescription.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
        ivSelected.visibility = View.GONE
    }

    fun bindAsSelected(c: Cartao) {
        cartao = c
        bindCard(c)
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.bg_selected_card))
        tvDescription.setTypeface(null, Typeface.BOLD)
        tvDescription.setTextColor(ContextCompat.getColor(itemView.context, R.color.blue))
        ivSelected.visibility = View.VISIBLE
    }

    abstract fun bindCard(cartao: Cartao)
}
