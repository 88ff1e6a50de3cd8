/*
 * Carries an optional payment account, amount, payment date and invoice summary between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in
 * the same order: account, amount, date, then summary.
 */
package br.com.bb.oewallet.viewmodel

import android.os.Parcel
import android.os.Parcelable

import br.com.bb.oewallet.entity.PaymentAccount
import br.com.bb.oewallet.entity.ResumoFatura

import java.math.BigDecimal

import org.threeten.bp.LocalDate

data class InvoicePaymentConfirmation(
    val account: PaymentAccount? = null,
    val value: BigDecimal? = null,
    private val paymentDate: LocalDate? = null,
    private val summary : ResumoFatura? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvoicePaymentConfirmation> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nested Parcelable is preceded by a presence flag, 1 when present and 0 when null,
        // which the reader checks before parsing.
        account?.run {
            dest.writeInt(1)
            this.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        // BigDecimal and LocalDate are written as Serializable, and a null value is read back as
        // null.
        dest.writeSerializable(value)
        dest.writeSerializable(paymentDate)
        summary?.run {
            dest.writeInt(1)
            summary.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
    }

    class Creator : Parcelable.Creator<InvoicePaymentConfirmation> {
        override fun createFromParcel(parcel: Parcel): InvoicePaymentConfirmation {
            val account = if (parcel.readInt() != 0) PaymentAccount.CREATOR.createFromParcel(parcel) else null
            // Arguments are evaluated left to right, so the reads follow the write order.
            return InvoicePaymentConfirmation(
                account,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as LocalDate?,
                if (parcel.readInt() != 0) {
                    ResumoFatura.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<InvoicePaymentConfirmation?> {
            return arrayOfNulls(size)
        }
    }

}
