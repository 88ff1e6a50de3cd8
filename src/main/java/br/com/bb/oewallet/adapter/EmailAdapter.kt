/*
 * Shows a list of e-mail responses in a RecyclerView, inflating one item_email row per entry and
 * letting ListAdapter diff new lists with RespostaEmail's callback. Each holder keeps the entry it
 * last bound, so clicks and swipes report that entry to the two callbacks given to the
 * constructor.
 */
package br.com.bb.oewallet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.tint
import br.com.bb.oewallet.http.response.RespostaEmail

class EmailAdapter(
    private val onItemCLick: (RespostaEmail) -> Unit,
    private val onItemSwipe: (RespostaEmail) -> Unit
) :
    ListAdapter<RespostaEmail, EmailAdapter.EmailViewHolder>(RespostaEmail.DIFF_UTIL_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmailViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_email, parent, false)

        return EmailViewHolder(view)
    }

    override fun onBindViewHolder(holder: EmailViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    inner class EmailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val ivEmailPreferencial: AppCompatImageView = itemView.findViewById(R.id.iv_email_preferencial)
        private val tvEmail: AppCompatTextView = itemView.findViewById(R.id.tv_email)

        /**
         * Set on every bind; calling onSwipe before the holder's first bind throws because this
         * property is still uninitialised.
         */
        lateinit var email: RespostaEmail

        fun onSwipe() {
            onItemSwipe.invoke(email)
        }

        fun bind(email: RespostaEmail) {
            this.email = email
            tvEmail.text = email.textoEmail

            // A preferred address gets the blue tint and every other address gets the gray_low
            // tint.
            ivEmailPreferencial.tint(if (email.emailPreferencial) R.color.blue else R.color.gray_low)

            // The lambda reads this.email at click time rather than capturing the argument, so a
            // recycled holder reports the entry it now shows.
            itemView.setOnClickListener { onItemCLick.invoke(this.email) }
        }
    }
}
