/*
 * Binds one scheduled bill payment row: the amount formatted as money, the launch date in medium
 * localized style, and a checkbox. Tapping anywhere on the row toggles the checkbox, and the
 * listener is called only when the box becomes checked.
 */
package br.com.bb.oewallet.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.toMoney
import br.com.bb.oewallet.http.response.AgendamentoFatura
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

class ScheduledPaymentViewHolder(
    itemView: View,
    private val listener: (AgendamentoFatura) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        /**
         * Built once and shared by every holder rather than created on each bind.
         */
        private val FORMATTER = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
    }

    private val tvValue: TextView = itemView.findViewById(R.id.tv_value)
    private val tvDate: TextView = itemView.findViewById(R.id.tv_date)
    private val checkBox: CheckBox = itemView.findViewById(R.id.checkbox)

    fun bind(item: AgendamentoFatura) {
        tvValue.text = item.valorAgendarReal.toMoney()
        tvDate.text = item.dataLancamento.format(FORMATTER)
        // The reset runs while the previous binding's change listener is still attached. That
        // listener fires only on true, so recycling a checked row never re-reports the old item.
        checkBox.isChecked = false
        itemView.setOnClickListener {
            checkBox.isChecked = !checkBox.isChecked
        }
        checkBox.setOnCheckedChangeListener { _, b ->
            if (b) listener(item)
        }
    }
}
