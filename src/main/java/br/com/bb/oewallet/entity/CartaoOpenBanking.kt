/*
 * Holds a card account available through Open Banking, with its brand kept both as a raw string
 * and as a Bandeira enum mapped from the siglaMarca JSON key, and parcels the three fields in
 * order.
 */
package br.com.bb.oewallet.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/*
* Data class para deserializar um cartão disponível no serviço de Open Banking.
* */
data class CartaoOpenBanking(val numeroContaCartao: Long, val bandeiraString: String, @SerializedName(value = "siglaMarca") private val bandeira: Bandeira) :
        Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(numeroContaCartao)
        parcel.writeString(bandeiraString)
        // The enum is stored by constant name and restored with Bandeira.valueOf, so renaming a
        // constant breaks reading parcels written under the old name.
        parcel.writeString(bandeira.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartaoOpenBanking> {
        override fun createFromParcel(parcel: Parcel): CartaoOpenBanking {
            return CartaoOpenBanking(
                    parcel.readLong(),
                    parcel.readString()!!,
                    Bandeira.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<CartaoOpenBanking?> {
            return arrayOfNulls(size)
        }
    }
}
