/*
 * Fills a charge row with the description and the value followed by a space and a percent sign, so
 * a valor printing as 2.5 shows as 2.5 %.
 */
package br.com.bb.oewallet.adapter

import android.view.View
import android.widget.TextView

import br.com.bb.oewallet.R
import br.com.bb.oewallet.http.response.EncargoFinanceiro

class InvoiceChargesDataViewHolder(itemView: View) :
    InvoiceChargesViewHolder(itemView) {

    private val tvValue: TextView = itemView.findViewById(R.id.tv_charge_value)

    override fun bind(encargo: EncargoFinanceiro) {
        tvDescription.text = encargo.descricao
        tvValue.text = "${encargo.valor} %"
    }
}
