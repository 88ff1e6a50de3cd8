/*
 * Holds one list row that shows a single text and calls a shared no-argument listener when the row
 * is clicked.
 */
package br.com.bb.oewallet.ui

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.R

class WhatsappViewHolder(
    itemView: View,
    private val listener: () -> Unit
) : RecyclerView.ViewHolder(itemView) {
    private val tvDescription: AppCompatTextView = itemView.findViewById(R.id.description)

    fun bind(item: String?) {
        // A null item clears the text, so recycled rows never keep stale text.
        tvDescription.text = item ?: ""

        // setOnClickListener replaces the previous listener, so rebinding never stacks clicks.
        itemView.setOnClickListener {
            listener.invoke()
        }
    }
}
