/*
 * Fills a header row with only the charge description; the charge value is not shown.
 */
package br.com.bb.oewallet.adapter

import android.view.View

import br.com.bb.oewallet.http.response.EncargoFinanceiro

class InvoiceChargesHeaderViewHolder(itemView: View) :
    InvoiceChargesViewHolder(itemView) {

    override fun bind(encargo: EncargoFinanceiro) {
        tvDescription.text = encargo.descricao
    }
}
