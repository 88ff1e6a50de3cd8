/*
 * Shows contestation reasons, one RespostaListaTabelaOrdemVerificacao per row, and forwards taps
 * to the callback given at construction. Each holder receives the callback when it is created, so
 * it attaches its click listener once rather than on every bind.
 */
package br.com.bb.oewallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.R
import br.com.bb.oewallet.http.response.RespostaListaTabelaOrdemVerificacao

import kotlin.collections.emptyList

class ContestationAdapter(private val listener: (RespostaListaTabelaOrdemVerificacao) -> Unit): RecyclerView.Adapter<ContestationViewHolder>() {

    /**
     * Assigning a new list does not notify the RecyclerView by itself.
     */
    var list = emptyList<RespostaListaTabelaOrdemVerificacao>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContestationViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_contestation_list, parent, false)

        return ContestationViewHolder(view, listener)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ContestationViewHolder, position: Int) {
        holder.bind(list[position])
    }
}
