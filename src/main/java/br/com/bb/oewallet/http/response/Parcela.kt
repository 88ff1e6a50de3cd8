/*
 * Holds one installment of an instalment purchase as parsed from an HTTP response by Gson, which
 * uses custom adapters for the expected transfer date and the installment state. It can also be
 * passed between Android components as a Parcelable. writeToParcel and the private Parcel
 * constructor must stay in step, field by field.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

import br.com.bb.oewallet.gson.EstadoParcelaDeserializer
import br.com.bb.oewallet.gson.deserializer.LocalDateDeserializer

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

import org.threeten.bp.LocalDate

data class Parcela(
        @get:JvmName("numeroSequencialCompraParcelado") val numeroSequencialCompraParcelado: Int,
        val numeroParcela: Int,
        @JsonAdapter(LocalDateDeserializer::class)
        val dataTransferenciaPrevisto: LocalDate,
        val valorParcela: BigDecimal,
        private val valorJuro: BigDecimal,
        private val valorImpostoSobreOprFinanceiras: BigDecimal,
        @JsonAdapter(EstadoParcelaDeserializer::class)
        @SerializedName("codigoEstadoParcela")
        val estadoParcela: EstadoParcela,
        private val codigoModuloProcessador: String
) : Parcelable {
    /**
     * Reads the values in exactly the order writeToParcel writes them. Reordering either side
     * would cast the wrong value or fail. The three BigDecimal reads map to valorParcela,
     * valorJuro and valorImpostoSobreOprFinanceiras in that order.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readSerializable() as LocalDate,
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            EstadoParcela.valueOf(parcel.readString()!!),
            parcel.readString()!!) {
    }

    fun getNumeroSequencialCompraParcelado() = numeroSequencialCompraParcelado

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(numeroSequencialCompraParcelado)
        parcel.writeInt(numeroParcela)
        parcel.writeSerializable(dataTransferenciaPrevisto)
        parcel.writeSerializable(valorParcela)
        parcel.writeSerializable(valorJuro)
        parcel.writeSerializable(valorImpostoSobreOprFinanceiras)
        // The state is stored by its enum name, and the constructor turns it back with valueOf.
        // Renaming a constant breaks parcels written under the old name.
        parcel.writeString(estadoParcela.name)
        parcel.writeString(codigoModuloProcessador)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Parcela> {
            override fun createFromParcel(parcel: Parcel): Parcela {
                return Parcela(parcel)
            }

            override fun newArray(size: Int): Array<Parcela?> {
                return arrayOfNulls(size)
            }
        }
    }
}
