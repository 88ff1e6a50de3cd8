/*
 * Row for one contestation reason. bind stores the item and shows its reason description, and the
 * listener registered once in init reports whichever item is bound when the tap happens.
 */
package br.com.bb.oewallet.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.R
import br.com.bb.oewallet.http.response.RespostaListaTabelaOrdemVerificacao

class ContestationViewHolder(
    itemView: View,
    listener: (RespostaListaTabelaOrdemVerificacao) -> Unit
): RecyclerView.ViewHolder(itemView) {

    private lateinit var listaTabelaOrdemVerificacao: RespostaListaTabelaOrdemVerificacao
    private val tvReason = itemView.findViewById<TextView>(R.id.tv_motivo)

    init {
        itemView.setOnClickListener {
            // Reads the lateinit field at click time, so a tap works only after bind has run.
            listener(listaTabelaOrdemVerificacao)
        }
    }

    fun bind(item: RespostaListaTabelaOrdemVerificacao){
        listaTabelaOrdemVerificacao = item

        tvReason.setText(item.textoDescricaoParticularidadeMotivo)
    }

}
