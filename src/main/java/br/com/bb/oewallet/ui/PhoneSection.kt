/*
 * Turns a titled list of phone contacts into one section of a sectioned RecyclerView: a header
 * built from the header layout and one row per contact from the item layout. The section reports
 * its row count, creates PhoneViewHolder and the header holder, and binds rows by position,
 * passing the shared listener so a tapped number reaches the caller.
 */
package br.com.bb.oewallet.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.adapter.sectioned.SectionParameters
import br.com.bb.oewallet.adapter.sectioned.StatelessSection

class PhoneSection(
    private val title: String,
    private val list: List<TelefoneContato>,
    private val listener: (String) -> Unit
) : StatelessSection(
    SectionParameters.builder()
        .itemResourceId(R.layout.view_holder_phone)
        .headerResourceId(R.layout.view_holder_phone_header)
        .build()
) {

    /**
     * Counts only the content rows, not the header; the positions passed to onBindItemViewHolder
     * fall in 0 until this value.
     */
    override fun getContentItemsTotal(): Int = list.size

    override fun getItemViewHolder(itemView: View): RecyclerView.ViewHolder {
        return PhoneViewHolder(
            itemView,
            listener
        )
    }

    /**
     * The cast holds because getItemViewHolder only creates PhoneViewHolder.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PhoneViewHolder).bind(list[position])
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return HeaderViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        (holder as HeaderViewHolder).bind(title)
    }
}
