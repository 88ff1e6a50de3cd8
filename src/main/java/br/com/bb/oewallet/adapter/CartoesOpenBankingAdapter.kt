/*
 * Shows a fixed list of CartaoOpenBanking as inflated rows and reports a tap with the tapped card.
 */
package br.com.bb.oewallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.CartaoOpenBanking

class CartoesOpenBankingAdapter(
        private val listCartoesOpenbanking: List<CartaoOpenBanking>,
        private val listener: (CartaoOpenBanking) -> Unit
) : RecyclerView.Adapter<CartoesOpenBankingViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartoesOpenBankingViewHolder {
        val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.view_holder_cartao_openbanking, parent, false)
        return CartoesOpenBankingViewHolder(view)
    }

    override fun onBindViewHolder(holder: CartoesOpenBankingViewHolder, position: Int) {
        val item = listCartoesOpenbanking[position]
        holder.bind(item)
        // The click listener is reset on every bind, so a recycled row reports the card it now
        // shows rather than an earlier one.
        holder.itemView.setOnClickListener { listener(item) }
    }

    override fun getItemCount() = listCartoesOpenbanking.size
}
