/*
 * Base RecyclerView holder for timeline rows. It finds the container and three date TextViews
 * once, sends container clicks to the listener with the last bound item, and fills day number,
 * weekday and month from a LocalDateTime; subclasses call super.bind to store the item and
 * bindDates for the date column.
 */
package br.com.bb.oewallet.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.TimelineItem
import java.util.Locale
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

abstract class TimelineViewHolder(itemView: View, private val listener: (TimelineItem?) -> Unit) : RecyclerView.ViewHolder(itemView) {

    private val view: View = itemView.findViewById(R.id.container)
    protected var item: TimelineItem? = null
        private set

    private val tvDiaNumero: TextView = itemView.findViewById(R.id.tvDiaNumero)
    private val tvDia: TextView = itemView.findViewById(R.id.tvDia)
    private val tvMes: TextView = itemView.findViewById(R.id.tvMes)

    init {
        view.setOnClickListener {
            // Passes whatever the latest bind stored, so the listener gets null before any bind or
            // after bind(null).
            item.run { listener(this) }
        }
    }

    open fun bind(item: TimelineItem?) {
        this.item = item
    }

    fun bindDates(localDate: LocalDateTime) {
        tvDiaNumero.text = localDate.dayOfMonth.toString()
        // The formatters are built once, with the default locale at class load, so a later locale
        // change does not alter these abbreviations.
        tvDia.text = dfDayOfWeek.format(localDate)
        tvMes.text = dfMonth.format(localDate)
    }

    companion object {
        @SuppressLint("ConstantLocale")
        private val dfDayOfWeek = DateTimeFormatter.ofPattern("EEE", Locale.getDefault())
        @SuppressLint("ConstantLocale")
        private val dfMonth = DateTimeFormatter.ofPattern("MMM", Locale.getDefault())
    }
}
