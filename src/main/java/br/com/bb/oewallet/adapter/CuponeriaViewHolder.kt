/*
 * Coupon timeline row that binds no data. A tap on the row calls listener with a newly built
 * CupomItem made the same way for every row.
 */
package br.com.bb.oewallet.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.entity.CupomItem
import br.com.bb.oewallet.entity.TimelineItem

class CuponeriaViewHolder(itemView: View, listener: (TimelineItem) -> Unit) :
    RecyclerView.ViewHolder(itemView) {


    init {
        itemView.setOnClickListener {
            listener.invoke(CupomItem(""))
        }
    }
}
