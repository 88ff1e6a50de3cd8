/*
 * Lists Consentimento items in rows. The list starts empty and is replaced as a whole through
 * updateListConsentimentos. A tap passes the tapped item to the listener.
 */
package br.com.bb.oewallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.http.response.Consentimento

class ConsentimentoInativoAdapter(
        private val listener: (Consentimento) -> Unit
) : RecyclerView.Adapter<ConsentimentoInativoViewHolder>() {
    /**
     * Empty until the first update, so no rows are created or bound.
     */
    private var listConsentimentos: List<Consentimento> = ArrayList()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsentimentoInativoViewHolder {
        val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.view_holder_consentimento_inativo, parent, false)
        return ConsentimentoInativoViewHolder(view)
    }

    override fun onBindViewHolder(holder: ConsentimentoInativoViewHolder, position: Int) {
        val item = listConsentimentos[position]
        holder.bind(item)
        // The listener is set on each bind so that a recycled row passes its current item.
        holder.itemView.setOnClickListener { listener(item) }
    }

    override fun getItemCount(): Int {

        return listConsentimentos.size
    }

    fun updateListConsentimentos(lista: List<Consentimento>) {
        // The given list reference is kept as is. Changes made to it later appear only after
        // another notify.
        this.listConsentimentos = lista
        // Redraws every row without item animations, since no per-item change is computed.
        this.notifyDataSetChanged()
    }
}
