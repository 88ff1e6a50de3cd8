/*
 * Single-choice list over a fixed list of Cliente. Each row uses the platform's single-choice item
 * and shows nomeTratamento, checked when its position equals selectedPosition. A click stores the
 * position, rebinds every row so that only that one is checked, and then passes the client to
 * listener.
 */
package br.com.bb.oewallet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView

import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.http.response.Cliente

/**
 * Holders of an account, offered when an account login answers with more than one client. A click
 * marks the row and hands its client to listener.
 */
class AccountHoldersAdapter(
    private val clients: List<Cliente>,
    private val listener: (Cliente) -> Unit
) : RecyclerView.Adapter<AccountHoldersAdapter.HolderViewHolder>() {

    /**
     * Starts as NO_POSITION, so no row is checked until the first click.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false)
        return HolderViewHolder(view)
    }

    override fun getItemCount(): Int = clients.size

    override fun onBindViewHolder(holder: HolderViewHolder, position: Int) {
        holder.bind(clients[position], position == selectedPosition)
    }

    inner class HolderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tvNome: CheckedTextView = itemView.findViewById(android.R.id.text1)

        init {
            itemView.setOnClickListener {
                val position = adapterPosition
                // adapterPosition is NO_POSITION while the item is being removed or has not yet
                // been laid out; clicks at those moments are ignored.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                selectedPosition = position
                // Rebinding every row is what clears the check on the row that was selected
                // before.
                notifyDataSetChanged()
                listener(clients[position])
            }
        }

        fun bind(cliente: Cliente, selected: Boolean) {
            tvNome.text = cliente.nomeTratamento
            tvNome.isChecked = selected
        }
    }
}
