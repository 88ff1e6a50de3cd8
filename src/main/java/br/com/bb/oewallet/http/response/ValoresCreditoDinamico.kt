/*
 * Holds three BigDecimal amounts, an above-limit indicator string and a private blocking
 * indicator, and passes them between Android components as a Parcelable. writeToParcel writes the
 * five fields in constructor order, and Creator.createFromParcel reads them back in that same
 * order, so the two must always change together. equals, hashCode and toString are written by hand
 * over all five fields, so a new field has to be added to each of them.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class ValoresCreditoDinamico(
        val valorMinimoCartaoCredito: BigDecimal,
        val valorContratadoCartaoCredito: BigDecimal,
        val valorMaximoCartaoCredito: BigDecimal,
        val indicadorCartaoAcimaLimite: String,
        private val indicadorBloqueioCredito: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValoresCreditoDinamico> = Creator()
    }

    class Creator : Parcelable.Creator<ValoresCreditoDinamico> {
        /**
         * Reads must mirror writeToParcel: three serialized BigDecimals, then a string, then an
         * int. readString()!! throws NullPointerException if a null string was written.
         */
        override fun createFromParcel(source: Parcel): ValoresCreditoDinamico =
                ValoresCreditoDinamico(
                        source.readSerializable() as BigDecimal,
                        source.readSerializable() as BigDecimal,
                        source.readSerializable() as BigDecimal,
                        source.readString()!!,
                        source.readInt()
                )

        override fun newArray(size: Int): Array<ValoresCreditoDinamico?> = arrayOfNulls(size)
    }

    /**
     * Amounts are compared with BigDecimal.equals, so scale matters: 10.0 and 10.00 count as
     * different values here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ValoresCreditoDinamico) return false

        if (valorMinimoCartaoCredito != other.valorMinimoCartaoCredito) return false
        if (valorContratadoCartaoCredito != other.valorContratadoCartaoCredito) return false
        if (valorMaximoCartaoCredito != other.valorMaximoCartaoCredito) return false
        if (indicadorCartaoAcimaLimite != other.indicadorCartaoAcimaLimite) return false
        if (indicadorBloqueioCredito != other.indicadorBloqueioCredito) return false

        return true
    }

    /**
     * Folds the fields with the usual 31 multiplier, so objects that are equal under equals get
     * the same hash.
     */
    override fun hashCode(): Int {
        var result = valorMinimoCartaoCredito.hashCode()
        result = 31 * result + valorContratadoCartaoCredito.hashCode()
        result = 31 * result + valorMaximoCartaoCredito.hashCode()
        result = 31 * result + indicadorCartaoAcimaLimite.hashCode()
        result = 31 * result + indicadorBloqueioCredito
        return result
    }

    override fun toString(): String {
        return "ValoresCreditoDinamico(" +
                "valorMinimoCartaoCredito=$valorMinimoCartaoCredito, " +
                "valorContratadoCartaoCredito=$valorContratadoCartaoCredito, " +
                "valorMaximoCartaoCredito=$valorMaximoCartaoCredito, " +
                "indicadorCartaoAcimaLimite=$indicadorCartaoAcimaLimite, " +
                "indicadorBloqueioCredito=$indicadorBloqueioCredito" +
                ")"
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeSerializable(valorMinimoCartaoCredito)
            writeSerializable(valorContratadoCartaoCredito)
            writeSerializable(valorMaximoCartaoCredito)
            writeString(indicadorCartaoAcimaLimite)
            writeInt(indicadorBloqueioCredito)
        }
    }

}
