/*
 * Wraps a nullable availability flag and parcels it with a presence marker so that null survives
 * the round trip.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

data class CupomDisponibilidadeResposta(
        var disponibilidade: Boolean?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Writes 1 and then the flag as 1 or 0 when present, or a single 0 when null; for
            // example false becomes 1,0 and null becomes 0.
            disponibilidade?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CupomDisponibilidadeResposta> {
        override fun createFromParcel(parcel: Parcel): CupomDisponibilidadeResposta {
            // The first int decides whether a second is read, so a null value consumes only one
            // int.
            val status = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            return CupomDisponibilidadeResposta(status)
        }

        override fun newArray(size: Int): Array<CupomDisponibilidadeResposta?>  = arrayOfNulls(size)
    }
}
