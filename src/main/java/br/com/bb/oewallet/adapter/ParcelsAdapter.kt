/*
 * Shows a fixed list of Parcela items in a RecyclerView. It inflates one view_holder_parcel row
 * per item and hands each row's item to ParcelViewHolder.bind by position.
 */
package br.com.bb.oewallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.http.response.Parcela

/**
 * The list reference is never replaced, so the row count follows its size for the adapter's whole
 * life.
 */
class ParcelsAdapter(
    private val parcels: List<Parcela>
) : RecyclerView.Adapter<ParcelViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParcelViewHolder {
        return ParcelViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_holder_parcel, parent, false)
        )
    }

    override fun getItemCount(): Int = parcels.size

    override fun onBindViewHolder(holder: ParcelViewHolder, position: Int) {
        holder.bind(parcels[position])
    }
}
