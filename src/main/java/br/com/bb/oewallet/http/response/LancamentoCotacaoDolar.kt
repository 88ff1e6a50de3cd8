/*
 * Pairs a day number with a value string and parcels them as an int followed by a string, reading
 * them back in that order.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

data class LancamentoCotacaoDolar(
    val dia: Int,
    val valor: String): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(dia)
        parcel.writeString(valor)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LancamentoCotacaoDolar> = object : Parcelable.Creator<LancamentoCotacaoDolar> {
            override fun createFromParcel(parcel: Parcel): LancamentoCotacaoDolar =
                LancamentoCotacaoDolar(parcel.readInt(), parcel.readString()!!)

            override fun newArray(size: Int): Array<LancamentoCotacaoDolar?> = arrayOfNulls(size)
        }
    }

}
