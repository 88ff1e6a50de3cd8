/*
 * Lists phone number strings, one row each, and passes the tapped number to the listener. It keeps
 * no selection state of its own.
 */
package br.com.bb.oewallet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.R

class ListaCelularesOpenBankingAdapter(private val telefonesATO: ArrayList<String>, private val listener: (String) -> Unit)
    : RecyclerView.Adapter<ListaCelularesOpenBankingAdapter.CelularViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CelularViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_lista_celulares_open_banking, parent, false)
        return CelularViewHolder(view)
    }

    override fun onBindViewHolder(holder: CelularViewHolder, position: Int) {
        val telefoneATO = telefonesATO[position]
        holder.bindData(telefoneATO)
        // The click lambda captures the number for this position at bind time. Because it is
        // replaced on every bind, a recycled holder reports its current number.
        holder.itemView.setOnClickListener {
            listener(telefoneATO)
        }
    }

    override fun getItemCount() = telefonesATO.size

    class CelularViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * This is null if the layout lacks a TextView with this id, and bindData then sets
         * nothing.
         */
        private val tvItemCelular: TextView? = itemView.findViewById(R.id.tvItemCelular) as? TextView

        fun bindData(telefone: String) {
            tvItemCelular?.text = telefone
        }

    }
}
