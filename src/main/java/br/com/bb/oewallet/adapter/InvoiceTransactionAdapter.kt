/*
 * Binds invoice transactions to rows through a ListAdapter. Submitted lists are diffed with
 * DIFF_CALLBACK off the main thread, so only changed rows are rebound. Each bind fills the row's
 * date parts, description, amount with any installment suffix, and points. It hides the views that
 * an invoice transaction does not fill.
 */
package br.com.bb.oewallet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.TransacaoFatura
import br.com.bb.oewallet.extension.toMoney

import java.util.Locale

import org.threeten.bp.format.DateTimeFormatter

/**
 * Rows of an invoice's transactions, drawn with the timeline's transaction row. A click hands the
 * bound TransacaoFatura back to the caller.
 */
class InvoiceTransactionAdapter(
    private val onItemClick: (TransacaoFatura) -> Unit
) : ListAdapter<TransacaoFatura, InvoiceTransactionAdapter.InvoiceTransactionViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceTransactionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_holder_financial_transaction, parent, false)

        return InvoiceTransactionViewHolder(view)
    }

    override fun onBindViewHolder(holder: InvoiceTransactionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class InvoiceTransactionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tvDiaNumero: TextView = itemView.findViewById(R.id.tvDiaNumero)
        private val tvDia: TextView = itemView.findViewById(R.id.tvDia)
        private val tvMes: TextView = itemView.findViewById(R.id.tvMes)
        private val tvDescricao: TextView = itemView.findViewById(R.id.tvDescricao)
        private val tvValor: TextView = itemView.findViewById(R.id.tvValor)
        private val tvModalidade: TextView = itemView.findViewById(R.id.tvModalidade)
        private val tvAdicional: TextView = itemView.findViewById(R.id.tvAdicional)
        private val tvPontos: TextView = itemView.findViewById(R.id.tvPontos)
        private val tvTipoTransacao: TextView = itemView.findViewById(R.id.tvTipoTransacao)
        private val ivCanalCompra: View = itemView.findViewById(R.id.ivCanalCompra)

        fun bind(transaction: TransacaoFatura) {
            val date = transaction.dataMovimentoContaCartao
            // The day of the month plus short day and month names in the default locale, e.g. 5,
            // "Mon", "Jan" in English.
            tvDiaNumero.text = date.dayOfMonth.toString()
            tvDia.text = dfDayOfWeek.format(date)
            tvMes.text = dfMonth.format(date)

            tvDescricao.text = transaction.textoMovimentoContaCartao

            // For example, installment 2 of 5 shows the amount followed by " (2/5)".
            tvValor.text = if (transaction.quantidadeParcelaMovimentoCompra > 1) {
                "${transaction.valorMovimentoContaCartao.toMoney()} (${transaction.numeroParcelaMovimentoCompra}/${transaction.quantidadeParcelaMovimentoCompra})"
            } else {
                // A single purchase, with an installment count of 0 or 1, shows only the formatted
                // amount.
                transaction.valorMovimentoContaCartao.toMoney()
            }

            // Both branches set visibility, because a recycled row may still carry the previous
            // transaction's points view state; zero points hides the view.
            if (transaction.quantidadePontosTransacao == 0) {
                tvPontos.visibility = View.GONE
            } else {
                tvPontos.text = itemView.context.getString(R.string.x_pts, transaction.quantidadePontosTransacao)
                tvPontos.visibility = View.VISIBLE
            }

            // The timeline row's card, holder, type and channel fields have no counterpart here.
            tvModalidade.visibility = View.GONE
            // These are hidden on every bind, so no recycled row shows them.
            tvAdicional.visibility = View.GONE
            tvTipoTransacao.visibility = View.GONE
            ivCanalCompra.visibility = View.GONE

            // Reassigned on each bind, so a recycled row reports the transaction it now shows, not
            // an earlier one.
            itemView.setOnClickListener { onItemClick(transaction) }
        }
    }

    companion object {
        /**
         * Built once when the companion is loaded and shared by every holder; DateTimeFormatter is
         * immutable, so one instance serves all rows.
         */
        private val dfDayOfWeek = DateTimeFormatter.ofPattern("EEE", Locale.getDefault())
        private val dfMonth = DateTimeFormatter.ofPattern("MMM", Locale.getDefault())

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TransacaoFatura>() {
            // Transactions with the same sequence number count as the same row, so an edited
            // transaction is rebound in place instead of being removed and inserted.
            override fun areItemsTheSame(oldItem: TransacaoFatura, newItem: TransacaoFatura): Boolean =
                oldItem.numeroSequencialMovimentoContaCartao == newItem.numeroSequencialMovimentoContaCartao

            // Uses equals, so a row is rebound only when equals reports a difference between the
            // old and new transaction.
            override fun areContentsTheSame(oldItem: TransacaoFatura, newItem: TransacaoFatura): Boolean =
                oldItem == newItem
        }
    }
}
