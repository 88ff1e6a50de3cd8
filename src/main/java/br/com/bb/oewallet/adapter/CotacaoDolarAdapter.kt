/*
 * Shows a given ArrayList of dollar quotation entries, one per row, using the invoice charges
 * layout. The adapter keeps the list by reference and has no method to replace it, so the item
 * count follows data.size. Changes made to that list appear only after a notify call.
 */
package br.com.bb.oewallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.R
import br.com.bb.oewallet.http.response.LancamentoCotacaoDolar

import java.util.ArrayList

class CotacaoDolarAdapter(private val data: ArrayList<LancamentoCotacaoDolar>) :
    RecyclerView.Adapter<CotacaoDolarViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CotacaoDolarViewHolder {
        return CotacaoDolarViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_holder_invoice_charges,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: CotacaoDolarViewHolder, position: Int) {
        viewHolder.bind(data[position])
    }

    override fun getItemCount() = data.size
}
