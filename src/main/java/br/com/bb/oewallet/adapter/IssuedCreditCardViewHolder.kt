/*
 * Timeline row for an issued card. After the base TimelineViewHolder binding, it fills a title and
 * a description, and binds the dates when they are present. All of this happens only if the item
 * is a CartaoEmitido; for other items the two texts keep their previous values.
 */
package br.com.bb.oewallet.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.CartaoEmitido
import br.com.bb.oewallet.entity.TimelineItem

class IssuedCreditCardViewHolder(
    itemView: View,
    listener: (TimelineItem?) -> Unit
) : TimelineViewHolder(itemView, listener) {
    private lateinit var tvTitulo: TextView
    private lateinit var tvDescricao: TextView

    init {
        tvTitulo = itemView.findViewById(R.id.item_busca_historico_tv_titulo)
        tvDescricao = itemView.findViewById(R.id.item_busca_iv_list_descricao)
    }

    @SuppressLint("SetTextI18n")
    override fun bind(item: TimelineItem?) {
        super.bind(item)
        (item as? CartaoEmitido)?.run {
            tvTitulo.text = this.texto
            // A card number of 0 shows the store-purchase text. Otherwise the last four digits of
            // the number's decimal form are shown, e.g. 1234567890123456 gives "final 3456".
            tvDescricao.text = if (this.numeroCartao == 0L) {
                tvDescricao.context.getString(R.string.compra_loja)
            } else {
                "${this.subModalidade} final ${this.numeroCartao.toString().takeLast(4)}"
            }
            this.dataHoraTransacao?.let { bindDates(it) }
        }
    }
}
