/*
 * Non-paged adapter that shows a plain list of timeline items, all as financial transaction rows.
 * Every TransactionViewHolder shares one currency list and one click callback.
 */
package br.com.bb.oewallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.Moeda
import br.com.bb.oewallet.entity.TimelineItem

class TimelineOurocardEAdapter(
    private val currencies: List<Moeda>,
    private val listener: (TimelineItem?) -> Unit
) : RecyclerView.Adapter<TransactionViewHolder>() {

    /**
     * May hold null entries, which are passed to bind as they are. Assigning a new list does not
     * notify the RecyclerView.
     */
    var list: List<TimelineItem?> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        return TransactionViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_holder_financial_transaction, parent, false),
            currencies, listener
        )
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        holder.bind(list[position])
    }
}
