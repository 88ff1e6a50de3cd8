/*
 * Carries card payment data as a Parcelable, and the companion CREATOR rebuilds it from the parcel
 * field by field.
 */
package br.com.bb.oewallet.entity

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

/**
 * Every constructor property is written, the private accountNumber included; the date travels
 * as a Serializable.
 */
data class CardRequestPayment(private val accountNumber: String,
                              val cardHolderName: String,
                              val plasticNumber: String,
                              val cvv: String,
                              val validationDate: LocalDate
) : Parcelable {

    /**
     * The write order has to match the read order in createFromParcel. Reordering either side
     * silently puts values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountNumber)
        parcel.writeString(cardHolderName)
        parcel.writeString(plasticNumber)
        parcel.writeString(cvv)
        // The threetenbp LocalDate is Serializable, so it is written as an object rather than as
        // text.
        parcel.writeSerializable(validationDate)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CardRequestPayment> {
        /**
         * Reads mirror writeToParcel's order. !! throws NullPointerException if a null string is
         * read, and the cast throws ClassCastException if the serializable is not a LocalDate.
         */
        override fun createFromParcel(parcel: Parcel) = CardRequestPayment(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readSerializable() as LocalDate
        )

        override fun newArray(size: Int): Array<CardRequestPayment?> = arrayOfNulls(size)
    }
}
