package br.com.bb.oewallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.Cartao
import br.com.bb.oewallet.entity.ClassificacaoCartao

/**
 * Cards of one section of the card account screen. Ourocard-e and wearables show their limit,
 * plastic cards only brand and final digits; the selected card is drawn highlighted. A click hands
 * the card to listener.
 */
class CardAdapter(
    private val listener: (Cartao) -> Unit
) : RecyclerView.Adapter<CardViewHolder>() {

    private var cards: List<Cartao> = emptyList()
    private var selected: Cartao? = null

    fun setCards(cards: List<Cartao>) {
        this.cards = cards
        notifyDataSetChanged()
    }

    fun setSelected(cartao: Cartao?) {
        selected = cartao
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int =
        when (cards[position].classificacaoCartao) {
            ClassificacaoCartao.OUROCARD_E, ClassificacaoCartao.WEARABLE -> VIEW_TYPE_VIRTUAL
            else -> VIEW_TYPE_REGULAR
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_VIRTUAL) {
            VirtualCardViewHolder(inflater.inflate(R.layout.view_holder_virtual_card, parent, false), listener)
        } else {
            RegularCardViewHolder(inflater.inflate(R.layout.view_holder_card, parent, false), listener)
        }
    }

    override fun getItemCount(): Int = cards.size

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val cartao = cards[position]
        // Cards are matched by number, so a copy of the selected card is highlighted too.
        if (cartao.numeroPlastico == selected?.numeroPlastico) holder.bindAsSelected(cartao)
        else holder.bind(cartao)
    }

    companion object {
        private const val VIEW_TYPE_REGULAR = 0
        private const val VIEW_TYPE_VIRTUAL = 1
    }
}
