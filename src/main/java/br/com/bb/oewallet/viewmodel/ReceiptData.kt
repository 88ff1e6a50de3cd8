/*
 * Carries a transaction receipt between Android components as a Parcelable. writeToParcel and
 * createFromParcel must handle the fields in the same order. Nullable Long, Int and enum fields
 * are preceded by a 1 or 0 presence flag, while strings and the date rely on Parcel's own null
 * handling. equals, hashCode and toString cover all ten fields, including the two private ones.
 */
package br.com.bb.oewallet.viewmodel

import android.os.Parcel
import android.os.Parcelable

import br.com.bb.oewallet.entity.TipoAutorizacao

import org.threeten.bp.LocalDateTime

class ReceiptData(
    val transactionTitle: String? = null,
    val transactionDate: LocalDateTime? = null,
    val transactionAuthorizationCode: String? = null,
    val cardNumber: Long? = null,
    val typeAuthorization: TipoAutorizacao? = null,
    val transactionType: Int,
    val mdu: String? = null,
    val cardAccountNumber: Int? = null,
    private val transactionValue: String? = null,
    private val approvalCode: String? = null
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. For example, a null cardNumber
     * was written as a single 0, so the reader sees 0 and yields null without consuming a long.
     */
    companion object CREATOR : Parcelable.Creator<ReceiptData> {
        override fun createFromParcel(source: Parcel): ReceiptData {
            return ReceiptData(
                source.readString(),
                source.readSerializable() as LocalDateTime?,
                source.readString(),
                if (source.readInt() != 0) source.readLong() else null,
                if (source.readInt() != 0) TipoAutorizacao.valueOf(source.readString()!!) else null,
                source.readInt(),
                source.readString(),
                if (source.readInt() != 0) source.readInt() else null,
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<ReceiptData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
       return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReceiptData) return false

        if (transactionTitle != other.transactionTitle) return false
        if (transactionDate != other.transactionDate) return false
        if (transactionAuthorizationCode != other.transactionAuthorizationCode) return false
        if (cardNumber != other.cardNumber) return false
        if (typeAuthorization != other.typeAuthorization) return false
        if (transactionType != other.transactionType) return false
        if (mdu != other.mdu) return false
        if (cardAccountNumber != other.cardAccountNumber) return false
        if (transactionValue != other.transactionValue) return false
        if (approvalCode != other.approvalCode) return false

        return true
    }

    /**
     * Uses the 31-multiplier scheme with nulls counted as 0, and transactionType is added directly
     * as an Int.
     */
    override fun hashCode(): Int {
        var result = transactionTitle?.hashCode() ?: 0
        result = 31 * result + (transactionDate?.hashCode() ?: 0)
        result = 31 * result + (transactionAuthorizationCode?.hashCode() ?: 0)
        result = 31 * result + (cardNumber?.hashCode() ?: 0)
        result = 31 * result + (typeAuthorization?.hashCode() ?: 0)
        result = 31 * result + transactionType
        result = 31 * result + (mdu?.hashCode() ?: 0)
        result = 31 * result + (cardAccountNumber?.hashCode() ?: 0)
        result = 31 * result + (transactionValue?.hashCode() ?: 0)
        result = 31 * result + (approvalCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReceiptData(" +
                "transactionTitle=$transactionTitle, " +
                "transactionDate=$transactionDate, " +
                "transactionAuthorizationCode=$transactionAuthorizationCode, " +
                "cardNumber=$cardNumber, " +
                "typeAuthorization=$typeAuthorization, " +
                "transactionType=$transactionType, " +
                "mdu=$mdu, " +
                "cardAccountNumber=$cardAccountNumber, " +
                "transactionValue=$transactionValue, " +
                "approvalCode=$approvalCode" +
                ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(transactionTitle)
        dest.writeSerializable(transactionDate)
        dest.writeString(transactionAuthorizationCode)
        // Writes 1 followed by the value, or just 0 when the value is null. The smart cast on the
        // val lets writeLong accept it.
        if (cardNumber != null) {
            dest.writeInt(1)
            dest.writeLong(cardNumber)
        } else {
            dest.writeInt(0)
        }
        if (typeAuthorization != null) {
            dest.writeInt(1)
            // The enum is written by name, so an old parcel depends on constant names rather than
            // ordinals.
            dest.writeString(typeAuthorization.name)
        } else {
            dest.writeInt(0)
        }
        // Non-null, so it is written without a flag, and the reader takes it with a plain readInt.
        dest.writeInt(transactionType)
        dest.writeString(mdu)
        if (cardAccountNumber != null) {
            dest.writeInt(1)
            dest.writeInt(cardAccountNumber)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(transactionValue)
        dest.writeString(approvalCode)
    }
}
