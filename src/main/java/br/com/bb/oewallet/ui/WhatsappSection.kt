/*
 * A section of a sectioned RecyclerView with one header row showing title and one item row per
 * string in list. Every item row gets the same no-argument listener, so a click does not tell
 * which row was tapped. The header and item layouts are fixed in the companion's
 * SectionParameters.
 */
package br.com.bb.oewallet.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.R
import br.com.bb.oewallet.adapter.sectioned.SectionParameters
import br.com.bb.oewallet.adapter.sectioned.StatelessSection

class WhatsappSection(
    private val title: String,
    private val list: List<String>,
    private val listener: () -> Unit
) : StatelessSection(sectionParametersFechaMes()) {

    override fun getContentItemsTotal(): Int = list.size

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder =
        WhatsappViewHolder(view, listener)

    /**
     * The cast relies on the holder having been created by getItemViewHolder for this section.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        (holder as WhatsappViewHolder).bind(list[position])
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder =
        HeaderViewHolder(view)

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        (holder as HeaderViewHolder).bind(title)
    }

    companion object {
        /**
         * Binds the item and header layouts that the holders above inflate.
         */
        private fun sectionParametersFechaMes(): SectionParameters {
            return SectionParameters.builder()
                .itemResourceId(R.layout.view_holder_phone_whatsapp)
                .headerResourceId(R.layout.view_holder_phone_header)
                .build()
        }
    }



}
