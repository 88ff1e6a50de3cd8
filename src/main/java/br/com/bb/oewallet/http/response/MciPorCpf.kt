/*
 * Parcelable wrapper for one Long client number, stored as a single long.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * One client number registered under the holder's CPF.
 */
@Keep
data class MciPorCpf(
    val mci: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(mci)
    }

    override fun describeContents() = 0

    /**
     * A companion named CREATOR becomes the static field of that name that Android's Parcelable
     * lookup needs.
     */
    companion object CREATOR : Parcelable.Creator<MciPorCpf> {
        override fun createFromParcel(parcel: Parcel) = MciPorCpf(parcel.readLong())

        override fun newArray(size: Int): Array<MciPorCpf?> {
            return arrayOfNulls(size)
        }
    }
}
