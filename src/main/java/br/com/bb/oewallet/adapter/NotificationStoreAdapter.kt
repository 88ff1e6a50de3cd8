/*
 * Shows a timeline of card requests. Each row shows the request day, a status title mapped from
 * the numeric code, a marker coloured by that code, and the holder's name. A month/year header is
 * shown only when a row's month differs from the row bound just before it. That comparison uses
 * weekPrevious, which all holders share, so the result depends on the order in which rows are
 * bound rather than on their positions.
 */
package br.com.bb.oewallet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.ImagemLoja
import br.com.bb.oewallet.entity.ListaCartaoSolicitacao
import br.com.bb.oewallet.extension.toDate
import br.com.bb.oewallet.extension.toString

/**
 * Pattern used to parse dataSolicitacaoCartao before the month and day labels are formatted.
 */
private const val PATTERN_DATE = "yyyy-MM-dd"

class NotificationStoreAdapter(
    private val mContext: Context,
    private val imagesStore: List<ListaCartaoSolicitacao>,
    private val listener: (ImagemLoja) -> Unit
): RecyclerView.Adapter<NotificationStoreAdapter.ViewHolder>() {

    /**
     * Month of the last item bound, shared by every holder; starts at -1.
     */
    private var weekPrevious: Int = -1

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private var tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        private var tvMonthYear: TextView = itemView.findViewById(R.id.tv_month_year)
        private var tvDate: TextView = itemView.findViewById(R.id.tv_date)
        private var tvDescription: TextView = itemView.findViewById(R.id.tv_description)
        private var item_view_separator: View = itemView.findViewById(R.id.item_view_separator)

        fun bindViews(item: ListaCartaoSolicitacao) {
            val date = item.dataSolicitacaoCartao?.toDate(PATTERN_DATE)
            // The !! throws NullPointerException when dataSolicitacaoCartao is null or toDate
            // yields null.
            val month = date?.month!!
            // Only the month is compared, so consecutive rows with the same month in different
            // years share one header.
            if (weekPrevious != month){
                weekPrevious = month
                tvMonthYear.visibility = View.VISIBLE
                tvMonthYear.text = date.toString("MMMM")?.capitalize() + date.toString(", yyyy")
            } else {
                tvMonthYear.visibility = View.GONE
            }
            tvDate.text = date.toString("dd, EEEE")?.capitalize()

            tvTitle.text = getStatusFromCode(item.codigoEstadoSolicitacao)

            // These four codes are the same ones getStatusFromCode maps to status_disapproved, so
            // a disapproved request gets the red marker. Keep both lists in sync.
            if(arrayOf(3, 90, 92, 99).contains(item.codigoEstadoSolicitacao)) {
                item_view_separator.setBackgroundResource(R.drawable.shape_circle_red)
            } else {
                item_view_separator.setBackgroundResource(R.drawable.circle_background_gray)
            }
            tvDescription.text = "Portador - ${item.nomeCliente}"
        }
    }

    /**
     * Each group of request codes maps to one status string, for example 93 gives status_approved.
     * Any unlisted code returns an empty string, leaving the title blank.
     */
    private fun getStatusFromCode(code: Int): String? {
        return when (code)  {
            1, 2, 9 -> mContext.getString(R.string.status_requested)
            3, 90, 92, 99 -> mContext.getString(R.string.status_disapproved)
            10, 11, 93, 98 -> mContext.getString(R.string.status_approved)
            12 -> mContext.getString(R.string.status_generated)
            13 -> mContext.getString(R.string.status_sent_stage)
            else -> ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates with the adapter's mContext rather than parent.context, so the row's theme
        // comes from that context.
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_notification, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindViews(imagesStore[position])
    }

    override fun getItemCount(): Int = imagesStore.size
}
