/*
 * Binds one invoice (Fatura) into a list row, showing the balance, a cleaned card name, a state
 * label chosen per EstadoFatura, a points count, and a background and icon for that state. The row
 * click and the payment button each call their own callback with the invoice. The row listener is
 * set once in init and reads the lateinit fatura, so bind must run before any click. The payment
 * listener is set again on each bind that shows the button.
 */
package br.com.bb.oewallet.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.EstadoFatura
import br.com.bb.oewallet.entity.Fatura
import br.com.bb.oewallet.extension.print
import br.com.bb.oewallet.extension.setInvoiceBackground
import br.com.bb.oewallet.extension.setInvoiceImage
import br.com.bb.oewallet.extension.toMoney
import org.threeten.bp.LocalDate
import org.threeten.bp.Period

class InvoiceViewHolder(
    itemView: View,
    private val listener: (Fatura) -> Unit,
    private val paymentListener: (Fatura) -> Unit
) : RecyclerView.ViewHolder(itemView) {
    private val tvCard: TextView = itemView.findViewById(R.id.item_invoice_tv_card)
    private val tvState: TextView = itemView.findViewById(R.id.item_invoice_tv_state)
    private val tvValue: TextView = itemView.findViewById(R.id.item_invoice_tv_value)
    private val tvPoints: TextView = itemView.findViewById(R.id.item_invoice_tv_points)
    private val btnPayment: TextView = itemView.findViewById(R.id.item_invoice_btn_payment)
    private val ivState: ImageView = itemView.findViewById(R.id.item_invoice_iv_state)
    private val viewState: View = itemView.findViewById(R.id.item_invoice_view_fundo)
    /**
     * Set by bind and read by the row click listener, so a click before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fatura: Fatura

    init {
        itemView.setOnClickListener { listener.invoke(fatura) }
    }

    @SuppressLint("SetTextI18n")
    fun bind(f: Fatura) {
        this.fatura = f
        tvValue.text = f.valorSaldoFaturaContaCartao.toMoney()
        // Removes the "OUROCARD " prefix, lowercases the rest, and capitalizes each
        // space-separated word, e.g. "OUROCARD VISA GOLD" becomes "Visa Gold".
        tvCard.text =
            f.nomeModalidade.replace("OUROCARD ", "").toLowerCase().split(" ").joinToString(" ") { it.capitalize() }

        // The when is used as an expression with no else branch, so it must cover every
        // EstadoFatura case.
        tvState.text = when (f.estadoFatura) {
            EstadoFatura.PAGA,
            EstadoFatura.PGTO_TOTAL -> itemView.context.getString(R.string.fatura_paga)

            EstadoFatura.ABERTA,
            EstadoFatura.FECHADA,
            EstadoFatura.FUTURA -> if (f.dataVencimentoFatura == LocalDate.now())
                itemView.context.getString(R.string.fatura_vencendo_hoje)
            else
                itemView.context.getString(R.string.fatura_a_vencer, f.dataVencimentoFatura.dayOfMonth)

            EstadoFatura.PGTO_PARCIAL -> itemView.context.getString(R.string.fatura_paga_parcialmente)
            // The period from today to the due date is formatted by print and placed into the
            // label.
            EstadoFatura.VENCIDA -> itemView.context.getString(R.string.fatura_vencida_recentemente,
                Period.between(LocalDate.now(), f.dataVencimentoFatura).print())

            EstadoFatura.PGTO_EM_PROC -> itemView.context.getString(R.string.fatura_pagamento_processamento)
            EstadoFatura.PGTO_ABAIXO_MIN -> itemView.context.getString(R.string.fatura_pagamento_mininmo)

        }

        val points = f.quantidadePontos.toInt()

        // Zero uses a separate string instead of the plural resource. For example, 0 shows
        // x_pontos with 0, while 12 goes through qtd_pontos with 12 as both the quantity and the
        // format argument.
        tvPoints.text = if (points == 0)
            itemView.context.getString(R.string.x_pontos, 0)
        else
            itemView.context.resources.getQuantityString(
                R.plurals.qtd_pontos, points, points
            )

        viewState.setInvoiceBackground(f.estadoFatura)
        ivState.setInvoiceImage(f.estadoFatura)

        // Holders are recycled, so both branches set visibility. The listener captures this bind's
        // invoice, so a reused row pays for the invoice it now shows.
        if (f.indicadorPagamentoFatura) {
            btnPayment.visibility = View.VISIBLE
            btnPayment.setOnClickListener { paymentListener.invoke(f) }
        } else {
            btnPayment.visibility = View.GONE
        }
    }
}
