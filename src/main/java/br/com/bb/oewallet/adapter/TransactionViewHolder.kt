/*
 * Fills a transaction row from a TransacaoFinanceira. It sets a struck-through description when
 * reverted, the amount in the original currency or reais with installments, the entry-mode icon,
 * the additional-holder label, a credit/debit badge, the card suffix, the category icon, the dates
 * and the points. The currency symbol comes from the currencies list given at construction. Items
 * of any other type are only stored by super.bind, and no view is touched.
 */
package br.com.bb.oewallet.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.FormaEntrada
import br.com.bb.oewallet.entity.Moeda
import br.com.bb.oewallet.entity.TimelineItem
import br.com.bb.oewallet.entity.TipoAutorizacao
import br.com.bb.oewallet.entity.TipoTransacao
import br.com.bb.oewallet.entity.TransacaoFinanceira
import br.com.bb.oewallet.extension.categoryImageRes
import br.com.bb.oewallet.extension.toMoney
import br.com.bb.oewallet.helper.REAL_CURRENCY_CODES

class TransactionViewHolder(itemView: View, private val currencies: List<Moeda>?, listener: (TimelineItem?) -> Unit) : TimelineViewHolder(itemView, listener) {

    private val tvDescricao: TextView = itemView.findViewById(R.id.tvDescricao)
    private val tvValor: TextView = itemView.findViewById(R.id.tvValor)
    private val tvModalidade: TextView = itemView.findViewById(R.id.tvModalidade)
    private val tvTipoTransacao: TextView = itemView.findViewById(R.id.tvTipoTransacao)
    private val tvAdicional: TextView = itemView.findViewById(R.id.tvAdicional)
    private val ivFormaEntrada: ImageView = itemView.findViewById(R.id.ivCanalCompra)
    private val ivCategoria: ImageView = itemView.findViewById(R.id.ivCategoria)
    private val tvPontos: TextView = itemView.findViewById(R.id.tvPontos)

    @SuppressLint("SetTextI18n")
    override fun bind(item: TimelineItem?) {
        super.bind(item)
        (item as? TransacaoFinanceira)?.run {
            tvDescricao.text = texto
            if (tipoAutorizacao == TipoAutorizacao.REVERTIDO) {
                // Holders are recycled, so the strike flag is both set and explicitly cleared;
                // otherwise a reused row would keep the strike from a reverted transaction.
                tvDescricao.paintFlags = tvDescricao.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                tvDescricao.paintFlags = tvDescricao.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }

            // calcular valor da transação na moeda original ou em reais; sem moeda conhecida não há valor
            val symbol = currencies?.firstOrNull { it.codigo == codigoMoedaOriginal }?.simbolo
            // This is null when currencies is null or no Moeda has a matching codigo, which leaves
            // tvValor empty. For codes in REAL_CURRENCY_CODES, or when the original amount is
            // null, the text uses "R$" and valorTransacaoReal; otherwise it uses the looked-up
            // symbol and the original amount.
            val valorNaMoeda = symbol?.let {
                if (!REAL_CURRENCY_CODES.contains(codigoMoedaOriginal) && valorTransacaoMoedaOriginal != null) {
                    "$it ${valorTransacaoMoedaOriginal.toMoney(false)}"
                } else {
                    "R$ ${valorTransacaoReal.toMoney(false)}"
                }
            }

            // Other entry modes hide the icon with GONE, so a recycled row does not show the
            // previous icon.
            when (codigoFormaEntrada) {
                FormaEntrada.CHIP_COMERCIO_ELETRONICO, FormaEntrada.MANUAL -> {
                    ivFormaEntrada.visibility = View.VISIBLE
                    ivFormaEntrada.setImageResource(R.drawable.ic_laptop_cart_black_24dp)
                }
                FormaEntrada.PAGAMENTO_SEM_CONTATO -> {
                    ivFormaEntrada.visibility = View.VISIBLE
                    ivFormaEntrada.setImageResource(R.drawable.ic_hand_smartphone_wireless_black_24dp)
                }
                else -> ivFormaEntrada.visibility = View.GONE
            }

            // With 3 installments and an amount text A, the result is "A em 3x". With zero or
            // fewer installments, or no amount, the plain amount text (possibly null) is used.
            if (quantidadeParcelasTransacao > 0 && valorNaMoeda != null) {
                tvValor.text = "$valorNaMoeda em ${quantidadeParcelasTransacao}x"
            } else {
                tvValor.text = valorNaMoeda
            }

            // The label shows only when the sequence number is above 1. It falls back to the fixed
            // text when nomeAdicional is null.
            if (numeroSequencialTitularidadePortador > 1) {
                tvAdicional.visibility = View.VISIBLE
                tvAdicional.text = nomeAdicional ?: "Portador adicional"
            } else {
                tvAdicional.visibility = View.GONE
            }

            // Any tipoTransacao other than CREDITO gets the "D" badge with white text on the dark
            // blue circle.
            if (tipoTransacao == TipoTransacao.CREDITO) {
                tvTipoTransacao.text = "C"
                tvTipoTransacao.setTextColor(Color.BLACK)
                tvTipoTransacao.background = ContextCompat.getDrawable(itemView.context, R.drawable.shape_circle_yellow)
            } else {
                tvTipoTransacao.text = "D"
                tvTipoTransacao.setTextColor(Color.WHITE)
                tvTipoTransacao.background = ContextCompat.getDrawable(itemView.context, R.drawable.shape_circle_dark_blue)
            }

            // modalidade
            tvModalidade.text = "$subModalidade final ${numeroCartao.toString().takeLast(4)}"

            // categoria
            ivCategoria.setImageResource(categoryImageRes())

            // Date texts are rebound only when dataHoraTransacao is non-null; otherwise the views
            // keep their current text.
            dataHoraTransacao?.run {
                bindDates(this)
            }

            // Only exactly zero hides the points. Any other value, negative included, is formatted
            // through the x_pts string.
            if (quantidadePontosTransacao == 0L) {
                tvPontos.visibility = View.GONE
            } else {
                tvPontos.text = itemView.context.getString(R.string.x_pts, quantidadePontosTransacao)
                tvPontos.visibility = View.VISIBLE
            }
        }
    }
}
