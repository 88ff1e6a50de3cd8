/*
 * Supplies ScheduledPaymentViewHolder rows for a list of AgendamentoFatura. Every holder it
 * creates gets the same selection callback, so checking any row reports that row's item.
 */
package br.com.bb.oewallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.http.response.AgendamentoFatura

class ScheduledPaymentsAdapter(
    private val onSelectListener: (AgendamentoFatura) -> Unit
) : RecyclerView.Adapter<ScheduledPaymentViewHolder>() {

    /**
     * Assigning a new list does not notify the RecyclerView, so the caller has to signal the
     * change or the count and rows stay stale.
     */
    var schedule: List<AgendamentoFatura> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduledPaymentViewHolder {
        return ScheduledPaymentViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_holder_scheduled_payment, parent, false),
            onSelectListener
        )
    }

    override fun getItemCount(): Int = schedule.size

    override fun onBindViewHolder(holder: ScheduledPaymentViewHolder, position: Int) {
        holder.bind(schedule[position])
    }
}
