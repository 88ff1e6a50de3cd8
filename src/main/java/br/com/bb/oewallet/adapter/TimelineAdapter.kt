/*
 * Paged timeline adapter that picks a row layout and holder from the runtime class of each item.
 * It can append one trailing row that shows load progress or an error with a retry action. That
 * row exists only while networkState is set and not Loaded. getItemCount, getItemViewType and
 * updateNetworkState all rely on this same check, so the last position maps to the status row
 * whenever it is present. Item identity and content for paging diffs come from DIFF_CALLBACK.
 */
package br.com.bb.oewallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.core.NetworkState
import br.com.bb.oewallet.entity.CartaoEmitido
import br.com.bb.oewallet.entity.CupomItem
import br.com.bb.oewallet.entity.EventoLoja
import br.com.bb.oewallet.entity.Moeda
import br.com.bb.oewallet.entity.Propaganda
import br.com.bb.oewallet.entity.Propagandas
import br.com.bb.oewallet.entity.TimelineItem
import br.com.bb.oewallet.entity.TransacaoFinanceira

/**
 * currencies is handed to each TransactionViewHolder when it is created, so assigning a new list
 * later reaches only holders built afterwards.
 */
class TimelineAdapter(
    var currencies: List<Moeda>? = null,
    private val listener: (TimelineItem?) -> Unit,
    private val retry: (() -> Unit)?
) : PagedListAdapter<TimelineItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Null until the first updateNetworkState call, and while it is null no status row is shown.
     */
    private var networkState: NetworkState? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ROW_STORE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_store_event, parent, false)
                StoreEventViewHolder(view, listener)
            }
            TYPE_ROW_ISSUED_CARD -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_issued_credit_card, parent, false)
                IssuedCreditCardViewHolder(view, listener)
            }
            TYPE_ROW_AD -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_advertising, parent, false)
                AdViewHolder(view, listener)
            }
            TYPE_ROW_NETWORK_STATE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_network_state, parent, false)
                NetworkStateViewHolder(view, retry)
            }
            TYPE_ROW_CUPONERIA -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_cuponaria, parent, false)
                CuponeriaViewHolder(view, listener)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_financial_transaction, parent, false)
                TransactionViewHolder(view, currencies, listener)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TimelineViewHolder -> {
                val item = getItem(position)
                holder.bind(item)
            }
            is AdViewHolder -> {
                val item = getItem(position)
                holder.bind(item)
            }
            is CuponeriaViewHolder -> {}
            else -> {
                (holder as NetworkStateViewHolder).bind(networkState)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Checked first because the status row has no backing item. With 20 loaded items and
            // an error state, itemCount is 21, and position 20 must not reach getItem.
            hasExtraRow() && position == itemCount - 1 -> TYPE_ROW_NETWORK_STATE
            getItem(position) is TransacaoFinanceira -> TYPE_ROW_FINANCIAL_TRANSACTION
            getItem(position) is EventoLoja -> TYPE_ROW_STORE
            getItem(position) is CartaoEmitido -> TYPE_ROW_ISSUED_CARD
            getItem(position) is Propaganda || getItem(position) is Propagandas -> TYPE_ROW_AD
            getItem(position) is CupomItem -> TYPE_ROW_CUPONERIA
            else -> super.getItemViewType(position)
        }
    }

    private fun hasExtraRow(): Boolean = networkState != null && networkState != NetworkState.Loaded

    override fun getItemCount(): Int = super.getItemCount() + if (hasExtraRow()) 1 else 0

    /**
     * When the extra row appears or disappears, an insert or removal is reported at the data item count.
     * When the row stays, it is refreshed only if the state object changed. An equal but distinct
     * instance still counts as changed.
     */
    fun updateNetworkState(newNetworkState: NetworkState) {
        // The old state and the old row flag are both captured before assignment, because
        // hasExtraRow reads the field.
        val previousState = this.networkState
        val previousExtraRow = hasExtraRow()
        this.networkState = newNetworkState
        val newExtraRow = hasExtraRow()
        if (previousExtraRow != newExtraRow) {
            // super.getItemCount is the data count, which is also the status row's index: with 20
            // items, going from Loading to Loaded removes position 20.
            if (previousExtraRow) notifyItemRemoved(super.getItemCount())
            else notifyItemInserted(super.getItemCount())
        } else if (newExtraRow && previousState !== newNetworkState) {
            notifyItemChanged(itemCount - 1)
        }
    }

    companion object {

        private const val TYPE_ROW_FINANCIAL_TRANSACTION = 1
        private const val TYPE_ROW_STORE = 2
        private const val TYPE_ROW_ISSUED_CARD = 3
        private const val TYPE_ROW_AD = 5
        private const val TYPE_ROW_NETWORK_STATE = 4
        private const val TYPE_ROW_CUPONERIA = 6

        /**
         * Rows are matched by dataHoraTransacao, so two items with the same timestamp count as the
         * same row. A matched row is rebound only when texto differs.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TimelineItem>() {

            override fun areItemsTheSame(oldItem: TimelineItem, newItem: TimelineItem): Boolean =
                oldItem.dataHoraTransacao == newItem.dataHoraTransacao

            override fun areContentsTheSame(oldItem: TimelineItem, newItem: TimelineItem): Boolean =
                oldItem.texto.equals(newItem.texto)
        }
    }
}
