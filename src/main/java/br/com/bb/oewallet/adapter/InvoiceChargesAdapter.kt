/*
 * Lists financial charges, drawing entries whose tipoEncargo is 1 as section headers and all
 * others as value rows. getItemViewType picks the type per entry, onCreateViewHolder inflates the
 * matching layout, and each holder's own bind fills it in.
 */
package br.com.bb.oewallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.R
import br.com.bb.oewallet.http.response.EncargoFinanceiro

class InvoiceChargesAdapter(private val data: ArrayList<EncargoFinanceiro>) :
    RecyclerView.Adapter<InvoiceChargesViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceChargesViewHolder {
        return when (viewType) {
            TYPE_HEADER ->
                InvoiceChargesHeaderViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.view_holder_invoice_charges_header, parent, false)
                )
            else ->
                InvoiceChargesDataViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.view_holder_invoice_charges, parent, false)
                )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any other tipoEncargo falls back to the default type 0, which onCreateViewHolder turns
        // into a data row; for example tipoEncargo 2 shows a description and a percentage.
        return when (data[position].tipoEncargo) {
            1 -> TYPE_HEADER
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(viewHolder: InvoiceChargesViewHolder, position: Int) {
        // The holder's own bind override decides what is shown, so no type check is needed here.
        viewHolder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    companion object {
        const val TYPE_HEADER = 1
    }
}
