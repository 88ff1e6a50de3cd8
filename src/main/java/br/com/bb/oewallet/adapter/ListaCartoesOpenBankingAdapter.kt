/*
 * Shows a list of cards, each row with a checkbox, and keeps the cards the user has picked in
 * cartoesRetorno. Tapping a row or toggling its checkbox updates that list, and each change is
 * passed to the listener as a copy with duplicates removed. onBindViewHolder detaches the old
 * checkbox listener before it restores the checked state. This keeps a recycled holder from
 * changing the selection while it is rebound.
 */
package br.com.bb.oewallet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.R
import br.com.bb.oewallet.http.response.ItemLista

import kotlinx.android.synthetic.main.item_lista_cartoes_open_banking.view.*

class ListaCartoesOpenBankingAdapter(private val cartoes: List<ItemLista>, private val listener: (List<ItemLista>) -> Unit)
    : RecyclerView.Adapter<ListaCartoesOpenBankingAdapter.CartaoViewHolder>() {

    // Cards currently selected. Every listener call receives a distinct() copy.
    private var cartoesRetorno = arrayListOf<ItemLista>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartaoViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_lista_cartoes_open_banking, parent, false)
        return CartaoViewHolder(view)
    }

    override fun onBindViewHolder(holder: CartaoViewHolder, position: Int) {
        val cartao = cartoes[position]
        holder.bindData(cartao)
        // Clearing the listener first means setting isChecked below cannot run the listener bound
        // for the card this holder showed before.
        holder.itemView.cbCartao.setOnCheckedChangeListener(null)
        holder.itemView.cbCartao.isChecked = cartoesRetorno.contains(cartao)
        holder.itemView.setOnClickListener {
            if (holder.itemView.cbCartao.isChecked) {
                holder.itemView.cbCartao.isChecked = false
                cartoesRetorno.remove(cartao)
            } else {
                holder.itemView.cbCartao.isChecked = true
                // Setting isChecked above already runs the checkbox listener installed below,
                // which adds the card, so the contains check stops a second copy.
                if (!cartoesRetorno.contains(cartao)) cartoesRetorno.add(cartao)
            }

            listener(cartoesRetorno.distinct())
        }
        holder.itemView.cbCartao.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                cartoesRetorno.add(cartao)
            } else {
                cartoesRetorno.remove(cartao)
            }

            listener(cartoesRetorno.distinct())
        }
    }

    override fun getItemCount() = cartoes.size

    class CartaoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * With as?, the field is null if the view is missing or is not a TextView, and bindData
         * then leaves the row blank.
         */
        private val tvItemCartao: TextView? = itemView.findViewById(R.id.tvItemCartao) as? TextView

        fun bindData(cartao: ItemLista) {
            // label: "<produto> / <número do cartão>"
            val numeroCartao = cartao.label?.split("/")?.get(1)?.trim()
            // For example, "Ourocard / 1234" gives produto "Ourocard" and numeroCartao "1234",
            // shown as "Ourocard - 1234". A null label shows "null - null".
            val produto = cartao.label?.split("/")?.get(0)?.trim()

            tvItemCartao?.text = "$produto - $numeroCartao"
        }

    }
}
