/*
 * Wraps the single string urlRedirecionamento and makes it Parcelable through the Parcel
 * constructor, writeToParcel and CREATOR.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

data class RespostaSalvarTransmissao(val urlRedirecionamento: String) : Parcelable {

    /**
     * The field is non-null, so writeToParcel never writes null here. readString()!! throws only
     * on a parcel built some other way.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(urlRedirecionamento)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RespostaSalvarTransmissao> {
        override fun createFromParcel(parcel: Parcel): RespostaSalvarTransmissao =
                RespostaSalvarTransmissao(parcel)

        override fun newArray(size: Int): Array<RespostaSalvarTransmissao?> = arrayOfNulls(size)
    }

}
