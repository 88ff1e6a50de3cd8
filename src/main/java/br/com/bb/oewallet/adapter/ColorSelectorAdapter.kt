/*
 * Shows one card per ImagemLoja, filled with its colour code, and highlights the card at
 * positionSelected. A tap stores that row's position and passes its item to the listener. It then
 * redraws every row, so the old highlight clears and the new one appears.
 */
package br.com.bb.oewallet.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.ImagemLoja
import br.com.bb.oewallet.extension.hideHighlighted
import br.com.bb.oewallet.extension.showHighlighted

class ColorSelectorAdapter(
        private val mContext: Context,
        private val imagesStore: List<ImagemLoja>,
        val listener: (ImagemLoja) -> Unit
) : RecyclerView.Adapter<ColorSelectorAdapter.ViewHolder>() {

    /**
     * Starts at 0, so the first colour is highlighted before any tap.
     */
    private var positionSelected: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater
                .from(mContext)
                .inflate(R.layout.item_color_select_store, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemLoja = imagesStore[position]
        // Color.parseColor throws IllegalArgumentException for a code it cannot read, such as one
        // without the leading #.
        holder.cvBody.setBackgroundColor(Color.parseColor(itemLoja.codigoCor))
        if (positionSelected == position) {
            holder.cvBody.showHighlighted()
        } else {
            holder.cvBody.hideHighlighted()
        }

        holder.cvBody.setOnClickListener {
            // position is the value captured at this bind. notifyDataSetChanged rebinds every row,
            // which also refreshes these captured values.
            positionSelected = position
            listener(itemLoja)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = imagesStore.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var cvBody: CardView = itemView.findViewById(R.id.cv_body)
    }
}
