/*
 * Lists transmitted consents and reports which one the user taps. The whole list is replaced
 * through updateListConsentimentos. On each bind the row goes to
 * ConsentimentoTransmitidoViewHolder, and a click listener is attached that passes that row's
 * Consentimento to the callback.
 */
package br.com.bb.oewallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.R
import br.com.bb.oewallet.http.response.Consentimento

class ConsentimentoTransmitidoAdapter (
    private val listener: (Consentimento) -> Unit
) : RecyclerView.Adapter<ConsentimentoTransmitidoViewHolder>() {

    private var listConsentimentos: List<Consentimento> = ArrayList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ConsentimentoTransmitidoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_holder_consentimentos_transmitidos, parent, false)

        return ConsentimentoTransmitidoViewHolder(view)
    }

    override fun onBindViewHolder(holder: ConsentimentoTransmitidoViewHolder, position: Int) {

        val itemConsentimento = listConsentimentos[position]

        holder.bind(listConsentimentos.get(position))
        // Set on every bind and replaces the previous listener, so a recycled row reports the item
        // it shows now, not the one it first held.
        holder.itemView.setOnClickListener {
            listener(itemConsentimento)
        }
    }

    override fun getItemCount(): Int {
        return listConsentimentos.size
    }

    fun updateListConsentimentos(lista: List<Consentimento>) {
        listConsentimentos = lista
        notifyDataSetChanged()
    }
}
