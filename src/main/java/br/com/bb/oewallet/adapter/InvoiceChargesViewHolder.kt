/*
 * Base for both charge holders: it looks up the shared tv_descricao view once per holder and
 * leaves bind to subclasses, so the adapter can bind either kind the same way.
 */
package br.com.bb.oewallet.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.R
import br.com.bb.oewallet.http.response.EncargoFinanceiro

abstract class InvoiceChargesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    internal val tvDescription: TextView = itemView.findViewById(R.id.tv_descricao)

    abstract fun bind(encargo: EncargoFinanceiro)
}
