/*
 * RecyclerView adapter that shows one provisioned-card row per TokenGoogle in tokens. It inflates
 * each row's view and gives it the click callback, which receives that row's token.
 */
package br.com.bb.oewallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.TokenGoogle

internal class ListProvisionedCardAdapter(
    private val onClickListener: ((TokenGoogle) -> Unit)
) : RecyclerView.Adapter<ListProvisionedCardViewHolder>() {

    /**
     * Assigning a new list calls no notify method here, so the list on screen refreshes only when
     * the caller notifies the adapter.
     */
    var tokens: List<TokenGoogle> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListProvisionedCardViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_holder_provisioned_card, parent, false)
        return ListProvisionedCardViewHolder(
            view,
            onClickListener
        )
    }

    override fun getItemCount(): Int {
        return tokens.size
    }

    override fun onBindViewHolder(holder: ListProvisionedCardViewHolder, position: Int) {
        holder.bind(tokens[position])
    }
}
