/*
 * Lists coupon benefits from a ListaAtributo list and reports taps to listener. The nested
 * StoreViewHolder fills an icon, a title and a description. onBindViewHolder ties clicks on that
 * holder's llBody view to the item at its position, so only taps on llBody are reported.
 */
package br.com.bb.oewallet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.setImageFromUrl
import br.com.bb.oewallet.http.response.ListaAtributo

class CuponeiraItemAdapter(
    private var itens: List<ListaAtributo>?,
    val listener: (item: ListaAtributo?) -> Unit
) :
    RecyclerView.Adapter<CuponeiraItemAdapter.StoreViewHolder>() {

    class StoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imgIcon: ImageView = itemView.findViewById(R.id.img_icon)
        private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        private val tvDescription: TextView = itemView.findViewById(R.id.tv_description_cupom)
        val llBody: View = itemView.findViewById(R.id.ll_body)

        /**
         * The icon address is built by inserting codigoBeneficio into a fixed path. With a null
         * atributo the template writes the text null into that path, and the title and description
         * are set from null values.
         */
        fun bindData(atributo: ListaAtributo?) {
            imgIcon.setImageFromUrl(
                "https://wallet.example/mbp-server/cupons/${atributo?.codigoBeneficio}/image"
            )
            tvTitle.text = atributo?.nomeBeneficio
            tvDescription.text = atributo?.textoDescricaoBeneficio
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        return StoreViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_cuponeira, parent, false)
        )
    }

    /**
     * itens must be non-null whenever the count is requested, because a null list throws here.
     */
    override fun getItemCount(): Int = itens!!.size

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val atributo = itens?.get(position)
        holder.bindData(atributo)
        holder.llBody.setOnClickListener {
            listener.invoke(atributo)
        }
    }

}
