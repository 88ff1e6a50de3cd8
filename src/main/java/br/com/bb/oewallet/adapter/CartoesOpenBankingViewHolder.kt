/*
 * Fills a card row with the card's brand text and a suffix built from its number.
 */
package br.com.bb.oewallet.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.CartaoOpenBanking

class CartoesOpenBankingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private lateinit var cartaoOpenBanking: CartaoOpenBanking

    private val tv_bandeira_cartao = itemView.findViewById<TextView>(R.id.tv_bandeira_cartao)
    private val tv_numero_cartao = itemView.findViewById<TextView>(R.id.tv_numero_cartao)


    fun bind(c: CartaoOpenBanking) {
        this.cartaoOpenBanking = c
        tv_bandeira_cartao?.text = c.bandeiraString
        // A number of 1234 gives " - Final 1234". The safe calls skip the text when the layout
        // lacks either id.
        tv_numero_cartao?.text = " - Final " + cartaoOpenBanking.numeroContaCartao.toString()

    }

}
