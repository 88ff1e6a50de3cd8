/*
 * Lists available card accounts (ContaCartaoDisponivel), each with an image and text, and tracks
 * one selected row. Tapping a row stores its position and redraws the whole list. The selected
 * row's text turns bold and its card slides 20 pixels right, while every other card slides back to
 * 0. getItemSelected returns the entry at the stored position, which is the first entry until a
 * tap.
 */
package br.com.bb.oewallet.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.ContaCartaoDisponivel
import br.com.bb.oewallet.extension.setImageFromUrl

class ListProductStoreAdapter(
    private val mContext: Context,
    private val listCard: List<ContaCartaoDisponivel>
) : RecyclerView.Adapter<ListProductStoreAdapter.ViewHolder>() {

    /**
     * Starts at 0, so getItemSelected needs a non-empty list.
     */
    private var positionSelected = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.item_product_list,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listCard[position]
        if (positionSelected == position) {
            // Bold is applied on top of the current typeface. The other branch resets to the
            // default typeface with null, so a recycled holder loses the bold.
            holder.tvCardInfo.setTypeface(holder.tvCardInfo.typeface, Typeface.BOLD)
            // animate() returns the view's one ViewPropertyAnimator, so the 350 ms duration set on
            // the next line applies to this slide before it starts.
            holder.cvBody.animate().translationX(20F).interpolator = AccelerateDecelerateInterpolator()
            holder.cvBody.animate().duration = 350
        } else {
            holder.tvCardInfo.setTypeface(null, Typeface.NORMAL)
            holder.cvBody.animate().translationX(0F).interpolator = AccelerateDecelerateInterpolator()
            holder.cvBody.animate().duration = 350
        }

        holder.tvCardInfo.text = item.valorTipoCaractere

        holder.linearCard.setOnClickListener {
            // The position is captured at bind time. The full refresh rebinds every row, which
            // clears the previous selection's bold and offset.
            positionSelected = position
            notifyDataSetChanged()
        }

        // The image address is a fixed server base followed by the item's urlCartao path.
        holder.ivCard.setImageFromUrl("https://wallet.bank.example/mbp-server" + item.urlCartao)
    }

    override fun getItemCount(): Int = listCard.size

    fun getItemSelected(): ContaCartaoDisponivel {
        return listCard[positionSelected]
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val ivCard: ImageView = itemView.findViewById(R.id.item_product_list_iv_card)
        internal val tvCardInfo: TextView = itemView.findViewById(R.id.item_product_list_tv_info)
        internal val cvBody: CardView = itemView.findViewById(R.id.item_product_list_cv)
        internal val linearCard: LinearLayout = itemView.findViewById(R.id.item_product_list_linear_card)

    }
}
