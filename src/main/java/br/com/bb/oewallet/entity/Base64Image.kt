package br.com.bb.oewallet.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable so the encoded image can travel in a Bundle. The companion is the CREATOR that the
 * entities holding an image call to read it back.
 */
data class Base64Image(val encoded: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(encoded)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Base64Image> {
        override fun createFromParcel(parcel: Parcel) = Base64Image(parcel.readString()!!)

        override fun newArray(size: Int): Array<Base64Image?> = arrayOfNulls(size)
    }
}
