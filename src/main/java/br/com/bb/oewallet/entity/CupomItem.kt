/*
 * Represents a coupon entry of type CUPOM_TYPE in the timeline, whose only data is its text. That
 * text is the only value written to a Parcel and the only input to equals, hashCode and toString.
 */
package br.com.bb.oewallet.entity

import android.os.Parcel
import android.os.Parcelable

class CupomItem(override val texto: String) : TimelineItem(TipoItemTimeline.CUPOM_TYPE), Parcelable {

    /**
     * The !! makes a parcel carrying a null string fail with NullPointerException instead of
     * producing an item with null text.
     */
    private constructor (parcel: Parcel) :
        this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(texto)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CupomItem) return false

        return texto == other.texto
    }

    override fun hashCode(): Int {
        return texto.hashCode()
    }

    override fun toString(): String {
        return "CupomItem(texto=$texto)"
    }

    companion object CREATOR : Parcelable.Creator<CupomItem> {
        override fun createFromParcel(parcel: Parcel): CupomItem {
            return CupomItem(parcel)
        }

        override fun newArray(size: Int): Array<CupomItem?> {
            return arrayOfNulls(size)
        }
    }
}
