package br.com.bb.oewallet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.ListaTransacao
import br.com.bb.oewallet.extension.setImageFromUrl

/**
 * The type StoreAdapter.
 * This class is responsible for display items for the Store
 * @see RecyclerView.Adapter
 * @property itens the list of itens to be displayed [ListaTransacao]
 * @property listener to click on item [ListaTransacao]
 */
class StoreAdapter(
    private var itens: List<ListaTransacao>,
    val listener: (ListaTransacao) -> Unit
) : RecyclerView.Adapter<StoreAdapter.StoreViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        return StoreViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_store_adapter, parent, false)
        )
    }

    override fun getItemCount(): Int = itens.size

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val item = itens[position]
        holder.bindData(item)
        // The click is re-set on every bind so a recycled holder reports its current item. Without
        // llBody in the layout, the row gets no click handler.
        holder.llBody?.setOnClickListener { listener(item) }
    }

    /**
     * The type StoreViewHolder.
     *
     * This class display the items at Store
     *
     * Nested class of StoreAdapter
     *
     * @see RecyclerView.ViewHolder
     */
    class StoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val image: ImageView = itemView.findViewById(R.id.iv_image)
        private val tvText: TextView = itemView.findViewById(R.id.tv_text)
        /**
         * Nullable because the inflated layout may lack llBody.
         */
        val llBody: View? = itemView.findViewById(R.id.llBody)

        /**
         * Any value of indicadorProdutoDisponivel other than "S", null included, dims the image to
         * 40% opacity.
         */
        fun bindData(item: ListaTransacao) {
            tvText.text = item.textoNomeProduto
            // Unavailable products are shown faded
            if (item.indicadorProdutoDisponivel == "S")
                image.alpha = 1f
            else
                image.alpha = 0.4f
            // codigoImagem is appended to the fixed base path as-is, without encoding.
            image.setImageFromUrl("https://images.example/mbp-server/imagens/" + item.codigoImagem)
        }
    }

}
