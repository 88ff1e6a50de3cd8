/*
 * Carries an id with an optional label and details across Android parcels, writing and reading the
 * three strings in the same order.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

data class ItemLista(val id: String, val label: String?, private val details: String?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
        parcel.writeString(details)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ItemLista> {
        override fun createFromParcel(parcel: Parcel): ItemLista =
            ItemLista(parcel.readString()!!, parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<ItemLista?> {
            return arrayOfNulls(size)
        }
    }
}
