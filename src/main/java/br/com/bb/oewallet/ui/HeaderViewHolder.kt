/*
 * RecyclerView holder for a header row. It finds tv_nome once, at construction, and bind writes
 * the given name into it.
 */
package br.com.bb.oewallet.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.bb.oewallet.R

class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val tvNome = itemView.findViewById<TextView>(R.id.tv_nome)

    fun bind(nome: String) {
        tvNome.text = nome
    }
}
