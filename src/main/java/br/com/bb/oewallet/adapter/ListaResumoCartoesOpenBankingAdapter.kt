/*
 * A read-only summary list of cards that shows only the product part of each label, with no click
 * handling.
 */
package br.com.bb.oewallet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.R
import br.com.bb.oewallet.http.response.ItemLista

class ListaResumoCartoesOpenBankingAdapter(private val cartoes: ArrayList<ItemLista>) : RecyclerView.Adapter<ListaResumoCartoesOpenBankingAdapter.ResumoCartaoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResumoCartaoViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_cartoes_resumo_open_banking, parent, false)
        return ResumoCartaoViewHolder(view)
    }

    override fun onBindViewHolder(holder: ResumoCartaoViewHolder, position: Int) {
        holder.bindData(cartoes[position])
    }

    override fun getItemCount() = cartoes.size

    class ResumoCartaoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val tvItemCartao: TextView? = itemView.findViewById(R.id.tvCartaoResumo) as? TextView

        fun bindData(cartao: ItemLista) {
            // This keeps the text before the first "/" untrimmed, so "Ourocard / 1234" shows
            // "Ourocard " with a trailing space. A label without "/" shows in full, and a null
            // label sets null text.
            tvItemCartao?.text = cartao.label?.split("/")?.get(0)
        }

    }
}
