/*
 * Carries a transaction receipt between Android components by flattening it into a Parcel and
 * rebuilding it through CREATOR. writeToParcel and createFromParcel must handle the same fields in
 * the same order. Each nullable nested object, number or enum is preceded by an int flag.
 */
package br.com.bb.oewallet.entity

import android.os.Parcel
import android.os.Parcelable
import br.com.bb.oewallet.http.response.RespostaComprovante
import org.threeten.bp.LocalDateTime

data class Receipt(val comprovante: RespostaComprovante?,
                   val transactionAuthorizationCode: String?,
                   val transactionDate: LocalDateTime?,
                   val cardNumber: Long?,
                   val typeAuthorization: TipoAutorizacao?,
                   val mdu: String?,
                   val currencySymbol: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Receipt(comprovante=$comprovante, transactionAuthorizationCode=$transactionAuthorizationCode," +
                " transactionDate=$transactionDate, cardNumber=$cardNumber, typeAuthorization=$typeAuthorization," +
                " mdu=$mdu, currencySymbol=$currencySymbol)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1 or 0 int marks whether the nested receipt follows. createFromParcel reads this flag
        // first, so the write order here must match its read order exactly.
        if (comprovante != null) {
            parcel.writeInt(1)
            comprovante.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(transactionAuthorizationCode)
        // The date goes through Java serialization and may be null. It is cast back to
        // LocalDateTime? on read.
        parcel.writeSerializable(transactionDate)
        if (cardNumber != null) {
            parcel.writeInt(1)
            parcel.writeLong(cardNumber)
        } else {
            parcel.writeInt(0)
        }
        if (typeAuthorization != null) {
            parcel.writeInt(1)
            // The enum is stored by its name and restored with valueOf, so the written name must
            // still match a TipoAutorizacao constant when the parcel is read.
            parcel.writeString(typeAuthorization.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(mdu)
        parcel.writeString(currencySymbol)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Receipt> = object : Parcelable.Creator<Receipt> {
            override fun createFromParcel(parcel: Parcel): Receipt {
                // Constructor arguments are evaluated left to right. Each read therefore consumes
                // the parcel in the same sequence that writeToParcel produced it.
                return Receipt(if (parcel.readInt() != 0) RespostaComprovante.CREATOR.createFromParcel(parcel) else null,
                        parcel.readString(),
                        parcel.readSerializable() as LocalDateTime?,
                        if (parcel.readInt() != 0) parcel.readLong() else null,
                        if (parcel.readInt() != 0) TipoAutorizacao.valueOf(parcel.readString()!!) else null,
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<Receipt?> {
                return arrayOfNulls(size)
            }
        }
    }
}
