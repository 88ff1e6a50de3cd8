/*
 * Describes a payment account by an optional holder photo and name plus branch and account
 * numbers. writeToParcel stores them in the order photo, name, branch, account, and
 * createFromParcel reads them back in the same order.
 */
package br.com.bb.oewallet.entity

import android.os.Parcel
import android.os.Parcelable

data class PaymentAccount(val photo: Base64Image?,
                          val holderName: String?,
                          val branch: Int,
                          val account: Long) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading int marks whether a photo follows, and Base64Image then writes its own fields
        // into the same Parcel.
        photo?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)

        dest.writeString(holderName)
        dest.writeInt(branch)
        dest.writeLong(account)
    }

    companion object CREATOR : Parcelable.Creator<PaymentAccount> {
        override fun createFromParcel(parcel: Parcel): PaymentAccount {

            // Only 0 means no photo; any other flag value makes Base64Image read its fields next.
            val photo = when (parcel.readInt()) {
                0 -> null
                else -> Base64Image.CREATOR.createFromParcel(parcel)
            }

            val holderName = parcel.readString()
            val branch = parcel.readInt()
            val account = parcel.readLong()

            return PaymentAccount(
                photo,
                holderName,
                branch,
                account
            )
        }

        override fun newArray(size: Int): Array<PaymentAccount?> = arrayOfNulls(size)
    }
}
