/*
 * Writes one dollar quotation into a row, with the day converted by toString as the description
 * and valor as the amount.
 */
package br.com.bb.oewallet.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.R
import br.com.bb.oewallet.http.response.LancamentoCotacaoDolar

class CotacaoDolarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val tvValue: TextView = itemView.findViewById(R.id.tv_value)
    private val tvDescription: TextView = itemView.findViewById(R.id.tv_description)

    /**
     * Each bind overwrites both texts, so a recycled row keeps nothing from its previous item.
     */
    fun bind(data: LancamentoCotacaoDolar) {
        tvDescription.text = data.dia.toString()
        tvValue.text = data.valor
    }
}
