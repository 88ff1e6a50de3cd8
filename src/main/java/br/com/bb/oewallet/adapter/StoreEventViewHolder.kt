/*
 * Timeline row for store events: after the shared TimelineViewHolder binding runs, it fills the
 * title and dates from EventoLoja fields.
 */
package br.com.bb.oewallet.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.EventoLoja
import br.com.bb.oewallet.entity.TimelineItem

class StoreEventViewHolder(
    itemView: View,
    listener: (TimelineItem?) -> Unit
) : TimelineViewHolder(itemView, listener) {

    private val tvTitulo = itemView.findViewById<TextView>(R.id.tv_titulo)

    @SuppressLint("SetTextI18n")
    override fun bind(item: TimelineItem?) {
        super.bind(item)
        (item as? EventoLoja)?.let {
            tvTitulo.text = it.texto
            it.dataHoraTransacao?.let { dataHora -> bindDates(dataHora) }
        }
    }
}
