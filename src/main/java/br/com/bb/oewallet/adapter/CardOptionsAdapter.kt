/*
 * Shows the actions available for a card as a list of plain text rows, one Option per row, in the
 * order of items. items starts as all seven options in declaration order. The account debit row
 * chooses its text from debitoEmConta each time it is bound. Clicks go through the listener field,
 * which stays null until setListener is called.
 */
package br.com.bb.oewallet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.R

/**
 * The "more options" list of the card account screen. A click hands the option to the listener.
 */
class CardOptionsAdapter : RecyclerView.Adapter<CardOptionsAdapter.OptionViewHolder>() {

    enum class Option(@StringRes val text: Int) {
        CREATE_OUROCARD_E(R.string.criar_cartao_virtual),
        CHANGE_INVOICE_DUE_DATE(R.string.alterar_dia_vencimento_fatura),
        AUTHORIZE_ACCOUNT_DEBIT(R.string.autorizar_debito_em_conta),
        CHANGE_CARD_SHIPPING_ADDRESS(R.string.alterar_endereco_envio_cartao),
        ENVIO_FATURA(R.string.alterar_forma_de_envio_da_fatura),
        REQUEST_REISSUE(R.string.solicitar_segunda_via_cartao),
        REQUEST_ADDITIONAL(R.string.solicitar_cartao_adicional)
    }

    /**
     * Assigning a new list, for example a subset of Option, redraws every row through
     * notifyDataSetChanged.
     */
    var items: List<Option> = Option.values().toList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * With account debit on, its option reads as disabling it.
     */
    private var debitoEmConta = false

    private var listener: ((Option) -> Unit)? = null

    fun setDebitoEmConta(debitoEmConta: Boolean) {
        this.debitoEmConta = debitoEmConta
    }

    fun setListener(listener: (Option) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false)
        return OptionViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * simple_list_item_1 is a single TextView whose id is text1, so this lookup returns the
         * row's root view.
         */
        private val tvOption: TextView = itemView.findViewById(android.R.id.text1)

        fun bind(option: Option) {
            tvOption.setText(
                if (option == Option.AUTHORIZE_ACCOUNT_DEBIT && debitoEmConta) R.string.desabilitar_debito_em_conta
                else option.text
            )
            // The listener is read when the click happens, not when the row is bound, so a
            // listener set after binding still gets clicks; while it is null a click does nothing.
            itemView.setOnClickListener { listener?.invoke(option) }
        }
    }
}
