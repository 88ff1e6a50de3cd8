/*
 * A Parcelable list of Object items: the count goes first, then each item in order through its own
 * writeToParcel, and CREATOR reads the count and rebuilds that many items.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * The client's sharing groups, each with its items.
 */
@Keep
data class Data(val objects: List<Object>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(objects.size)
        objects.forEach { it.writeToParcel(parcel, 0) }
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        /**
         * Reading must mirror writing exactly, as each item consumes its own fields from the
         * parcel in turn.
         */
        override fun createFromParcel(parcel: Parcel): Data =
            Data(MutableList(parcel.readInt()) { Object.createFromParcel(parcel) })

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
