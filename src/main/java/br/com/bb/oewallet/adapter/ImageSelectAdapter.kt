/*
 * Lets the user pick one store image from a fixed list: each row loads its image by
 * codigoConjuntoImagem, and the chosen row is drawn highlighted. A tap stores the row's position,
 * hands the item and its loaded drawable to the listener, then rebinds every row so only the new
 * choice keeps the highlight.
 */
package br.com.bb.oewallet.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.ImagemLoja
import br.com.bb.oewallet.extension.hideHighlighted
import br.com.bb.oewallet.extension.setImageFromUrl
import br.com.bb.oewallet.extension.showHighlighted

class ImageSelectAdapter(
    private val mContext: Context,
    private val imagesStore: List<ImagemLoja>,
    val listener: (ImagemLoja, Drawable) -> Unit
) : RecyclerView.Adapter<ImageSelectAdapter.ViewHolder>() {

    /**
     * -1 means nothing is selected yet, so no row position matches it and all rows start
     * unhighlighted.
     */
    private var positionSelected = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mContext)
                .inflate(R.layout.item_image_store, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val imageLoja = imagesStore[position]
        holder.imgImage.setImageFromUrl("https://images.example/mbp-server/imagens/${imageLoja.codigoConjuntoImagem}")

        // Both branches set colour and highlight because a recycled holder keeps whatever the
        // previous row left on its card.
        if (positionSelected == position) {
            holder.cvBody.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.light_gray))
            holder.cvBody.showHighlighted()
        } else {
            holder.cvBody.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_fragment))
            holder.cvBody.hideHighlighted()
        }

        holder.cvBody.setOnClickListener {
            // Taps are ignored until the image has loaded, since the listener needs a non-null
            // drawable.
            if(holder.imgImage.drawable != null) {
                this.positionSelected = position
                listener(imageLoja, holder.imgImage.drawable)
                // Rebinds all rows so the previously selected card is redrawn plain and the new
                // one highlighted.
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return imagesStore.size
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val imgImage: ImageView = itemView.findViewById(R.id.iv_image)
        internal val cvBody: CardView = itemView.findViewById(R.id.cv_body)
    }
}
