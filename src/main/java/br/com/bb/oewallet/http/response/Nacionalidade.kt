/*
 * Parcelable pair of an Int and a non-null String, written in declaration order and read back in
 * that order by CREATOR.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Nacionalidade(
    private val cod4: Int,
    private val txtDesc4: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cod4)
        parcel.writeString(txtDesc4)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Nacionalidade> {
        /**
         * The !! makes reading fail with NullPointerException if the String slot holds null.
         */
        override fun createFromParcel(parcel: Parcel) = Nacionalidade(
            parcel.readInt(),
            parcel.readString()!!)

        override fun newArray(size: Int): Array<Nacionalidade?> {
            return arrayOfNulls(size)
        }
    }
}
