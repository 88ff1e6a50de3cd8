/*
 * Fills a card row's description from the x_final_x template, using the capitalized brand name and
 * the last four digits of the card number.
 */
package br.com.bb.oewallet.adapter

import android.view.View
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.Cartao

class RegularCardViewHolder(
    itemView: View,
    listener: (Cartao) -> Unit
) : CardViewHolder(itemView, listener) {

    override fun bindCard(card: Cartao) {
        tvDescription.text = itemView.context.getString(
            R.string.x_final_x,
            card.bandeira?.name?.capitalize(),
            card.numeroPlastico.toString().takeLast(4)
        )
    }
}
