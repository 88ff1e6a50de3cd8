/*
 * Groups several advertisements into one AD timeline item and parcels them as a count followed by
 * each Propaganda in turn.
 */
package br.com.bb.oewallet.entity

import android.os.Parcel
import android.os.Parcelable

data class Propagandas(val list: List<Propaganda>) : TimelineItem(TipoItemTimeline.AD), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(list.size) // Write the structure size

            list.forEach {
                // The elements are non-null, so no presence flag is written, and each Propaganda's
                // own layout follows directly after the previous one.
                it.writeToParcel(dest, 0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Propagandas> {
        override fun createFromParcel(source: Parcel): Propagandas {
            with(source) {
                val size = readInt() // Read the structure size

                return Propagandas(
                    (1..size).map {
                        Propaganda.CREATOR.createFromParcel(source)
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<Propagandas?> = arrayOfNulls(size)
    }
}
