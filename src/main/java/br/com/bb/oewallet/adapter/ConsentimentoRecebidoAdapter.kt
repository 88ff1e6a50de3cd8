/*
 * Lists AutorizacaoResponse items that start empty and are swapped in as a whole through
 * updateListConsentimentos, which then redraws every row. Each row binds its item through the
 * holder, and a tap passes that item to the listener.
 */
package br.com.bb.oewallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.http.response.AutorizacaoResponse

class ConsentimentoRecebidoAdapter(
        private val listener: (AutorizacaoResponse) -> Unit
) : RecyclerView.Adapter<ConsentimentoRecebidoViewHolder>() {
    /**
     * Empty until updated, so getItemCount returns 0 and nothing is bound.
     */
    private var listConsentimento: List<AutorizacaoResponse> = ArrayList()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsentimentoRecebidoViewHolder {
        val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.view_holder_consentimento_recebido, parent, false)
        return ConsentimentoRecebidoViewHolder(view)
    }

    override fun onBindViewHolder(holder: ConsentimentoRecebidoViewHolder, position: Int) {
        val item = listConsentimento[position]
        holder.bind(item)
        // Setting the listener on each bind stops a recycled row from reporting the item it held
        // before.
        holder.itemView.setOnClickListener { listener(item) }
    }

    override fun getItemCount(): Int {

        return listConsentimento.size
    }

    fun updateListConsentimentos(lista: List<AutorizacaoResponse>) {
        // The caller's list reference is stored directly, so edits to it made later appear only
        // after the next notify.
        this.listConsentimento = lista
        this.notifyDataSetChanged()
    }
}
