/*
 * Holds two BigDecimal amounts, valorLimiteUtilizadoTotal and valorLimiteRestante, as a Parcelable
 * with hand-written value equality, hashing and toString.
 */
package br.com.bb.oewallet.entity

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class LimitesCartaoCliente(
        val valorLimiteUtilizadoTotal: BigDecimal,
        val valorLimiteRestante: BigDecimal
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * BigDecimal equals compares scale too, so 5.0 and 5.00 in either field make the objects
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LimitesCartaoCliente) return false
        return this.valorLimiteUtilizadoTotal == other.valorLimiteUtilizadoTotal &&
                this.valorLimiteRestante == other.valorLimiteRestante
    }

    /**
     * Uses the same two fields as equals, so equal objects hash alike: the result is 31 times the
     * first hash plus the second.
     */
    override fun hashCode(): Int {
        var result = valorLimiteUtilizadoTotal.hashCode()
        result = 31 * result + valorLimiteRestante.hashCode()
        return result
    }

    override fun toString(): String {
        return "LimitesCartaoCliente(valorLimiteUtilizadoTotal=$valorLimiteUtilizadoTotal, " +
                "valorLimiteRestante=$valorLimiteRestante)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Both amounts go through Java serialization, and createFromParcel reads them back in this
        // same order and casts each one to BigDecimal.
        parcel.writeSerializable(valorLimiteUtilizadoTotal)
        parcel.writeSerializable(valorLimiteRestante)
    }

    class Creator : Parcelable.Creator<LimitesCartaoCliente> {
        override fun createFromParcel(source: Parcel): LimitesCartaoCliente {
            return LimitesCartaoCliente(
                    valorLimiteUtilizadoTotal = source.readSerializable() as BigDecimal,
                    valorLimiteRestante = source.readSerializable() as BigDecimal
            )
        }

        override fun newArray(size: Int): Array<LimitesCartaoCliente?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LimitesCartaoCliente> = Creator()
    }
}
