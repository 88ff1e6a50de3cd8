/*
 * Shows one phone contact in a recyclable row: the number always, the description only when
 * present. Tapping the row hands the number to the listener.
 */
package br.com.bb.oewallet.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.bb.oewallet.R

class PhoneViewHolder(itemView: View, private val listener: (String) -> Unit) :
    RecyclerView.ViewHolder(itemView) {

    private val tvPhoneNumber = itemView.findViewById<TextView>(R.id.tv_phone_number)
    private val tvDescription = itemView.findViewById<TextView>(R.id.tv_description)

    fun bind(phone: TelefoneContato) {
        tvPhoneNumber.text = phone.numero
        // Both branches set visibility because holders are reused, and a row hidden for one
        // contact must reappear for the next.
        if (phone.descricao == null || phone.descricao.isEmpty()) {
            tvDescription.visibility = View.GONE
        } else {
            tvDescription.visibility = View.VISIBLE
            tvDescription.text = phone.descricao
        }
        // Re-set on every bind so the click reports this row's current number, not one from an
        // earlier binding.
        itemView.setOnClickListener {
            listener.invoke(phone.numero)
        }
    }
}
