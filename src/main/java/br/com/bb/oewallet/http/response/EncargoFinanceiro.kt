/*
 * Passes a financial charge, made of a description, an optional amount and a charge type, through
 * a Parcel, with writing and reading in the same three-field order.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class EncargoFinanceiro(
    val descricao: String,
    val valor: BigDecimal?,
    val tipoEncargo: Int,
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(descricao)
        // BigDecimal goes through Java serialization, so a null amount is written and read back as
        // null. descricao differs: its readString()!! throws if null was written.
        parcel.writeSerializable(valor)
        parcel.writeInt(tipoEncargo)
    }

    companion object CREATOR : Parcelable.Creator<EncargoFinanceiro> {
        override fun createFromParcel(parcel: Parcel): EncargoFinanceiro {
            return EncargoFinanceiro(
                descricao = parcel.readString()!!,
                valor = parcel.readSerializable() as BigDecimal?,
                tipoEncargo = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EncargoFinanceiro?> {
            return arrayOfNulls(size)
        }
    }
}
