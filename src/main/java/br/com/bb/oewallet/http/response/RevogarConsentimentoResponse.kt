/*
 * Parcelable wrapper for a single Boolean, indicadorRescisaoEfetivado. The Boolean travels in the
 * parcel as an int.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

data class RevogarConsentimentoResponse(val indicadorRescisaoEfetivado: Boolean) : Parcelable {
    /**
     * Any nonzero int reads as true, matching the 1 that writeToParcel writes for true and the 0
     * for false.
     */
    constructor(parcel: Parcel) : this(parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (indicadorRescisaoEfetivado) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RevogarConsentimentoResponse> {
        override fun createFromParcel(parcel: Parcel): RevogarConsentimentoResponse {
            return RevogarConsentimentoResponse(parcel)
        }

        override fun newArray(size: Int): Array<RevogarConsentimentoResponse?> {
            return arrayOfNulls(size)
        }
    }

}
