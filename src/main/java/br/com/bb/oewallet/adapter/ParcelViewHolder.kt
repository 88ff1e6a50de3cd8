/*
 * Binds one installment row. It shows the installment number in the parcela_x string, the amount
 * formatted as money, the month and year of the expected transfer, and an icon that depends on
 * whether the installment is paid.
 */
package br.com.bb.oewallet.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.toMoney
import br.com.bb.oewallet.http.response.EstadoParcela
import br.com.bb.oewallet.http.response.Parcela

import org.threeten.bp.format.DateTimeFormatter

class ParcelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val tvNumber: TextView = itemView.findViewById(R.id.tv_number)
    private val tvDate: TextView = itemView.findViewById(R.id.tv_data)
    private val tvValue: TextView = itemView.findViewById(R.id.tv_value)
    private val ivPayed: ImageView = itemView.findViewById(R.id.iv_payed)

    fun bind(p: Parcela) {
        tvNumber.text = itemView.context.getString(R.string.parcela_x, p.numeroParcela)
        tvValue.text = p.valorParcela.toMoney()
        // The pattern "MMM/yyyy" uses the default locale; a March 2024 date shows as "Mar/2024" in
        // English.
        tvDate.text = p.dataTransferenciaPrevisto.format(DateTimeFormatter.ofPattern("MMM/yyyy"))
        // Only EstadoParcela.PAGA gets the green check. Every other state shows the grey timelapse
        // icon.
        ivPayed.setImageResource(if(p.estadoParcela == EstadoParcela.PAGA) R.drawable.ic_check_circle_green_24dp else R.drawable.ic_timelapse_gray_24dp)
    }

}
