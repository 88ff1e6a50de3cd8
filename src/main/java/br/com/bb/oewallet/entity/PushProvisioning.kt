/*
 * Wraps a CardRequestPayment and a Bandeira in a single Parcelable so both can be passed between
 * Android components together. The payment is nested through its own parcel methods and read
 * first, then the brand is read by its enum name.
 */
package br.com.bb.oewallet.entity

import android.os.Parcel
import android.os.Parcelable

data class PushProvisioning(val cardRequestPayment: CardRequestPayment, val bandeira: Bandeira) : Parcelable {
    constructor(parcel: Parcel) : this(
        CardRequestPayment.CREATOR.createFromParcel(parcel),
        Bandeira.valueOf(parcel.readString()!!) )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        cardRequestPayment.writeToParcel(parcel, flags)
        parcel.writeString(bandeira.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushProvisioning> {
        override fun createFromParcel(parcel: Parcel): PushProvisioning {
            return PushProvisioning(parcel)
        }

        override fun newArray(size: Int): Array<PushProvisioning?> {
            return arrayOfNulls(size)
        }
    }
}
