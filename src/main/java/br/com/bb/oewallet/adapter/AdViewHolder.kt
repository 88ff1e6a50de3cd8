/*
 * Feeds every ad in a Propagandas timeline item to a FlipperImagerView and passes the most
 * recently bound item to the listener when the row is tapped.
 */
package br.com.bb.oewallet.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.Propagandas
import br.com.bb.oewallet.entity.TimelineItem
import br.com.bb.oewallet.ui.component.FlipperImagerView

class AdViewHolder(itemView: View, private val listener: (TimelineItem?) -> Unit) : RecyclerView.ViewHolder(itemView) {
    private val ivLogo: FlipperImagerView = itemView.findViewById(R.id.iv_ad_logo)

    private var item: TimelineItem? = null


    init {
        itemView.setOnClickListener { listener(item) }
    }

    fun bind(item: TimelineItem?) {
        this.item = item
        (item as? Propagandas)?.let {
            // setImages is called once per ad. An item that is not Propagandas leaves the logo
            // view untouched, but it still becomes the value passed on a click.
            it.list.forEach { ad ->
                ivLogo.setImages(FlipperImagerView.ImageDelegate(ad.imagemResource, ad.imageBitMap, ad.intent))
            }
        }
    }
}
