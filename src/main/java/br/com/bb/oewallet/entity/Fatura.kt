/*
 * Carries one card-account record that Gson fills from JSON and that Android passes between
 * components as a Parcelable. Three fields go through custom JSON adapters, and two take JSON keys
 * that differ from their property names. writeToParcel and Creator.createFromParcel handle the
 * same eleven fields in the same order, so any field added, removed or moved must be changed in
 * both.
 */
package br.com.bb.oewallet.entity

import android.os.Parcel
import android.os.Parcelable
import br.com.bb.oewallet.gson.EstadoFaturaDeserializer
import br.com.bb.oewallet.gson.IndicadorDeserializer
import br.com.bb.oewallet.gson.deserializer.InvoiceDueDateDeserializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate

/**
 * As a data class, its equals, hashCode and copy cover all eleven constructor properties, the
 * private ones included.
 */
data class Fatura(
        val numeroContaCartao: Int,
        val numeroSequencialFaturaContaCartao: Int,
        private val codigoModalidadeCartao: Int,
        val nomeModalidade: String,
        @JsonAdapter(InvoiceDueDateDeserializer::class)
        val dataVencimentoFatura: LocalDate,
        @JsonAdapter(EstadoFaturaDeserializer::class)
        @SerializedName("codigoEstadoFatura")
        val estadoFatura: EstadoFatura,
        private val codigoSubModalidadeCartao: Int,
        val valorSaldoFaturaContaCartao: Double,
        @JsonAdapter(IndicadorDeserializer::class)
        val indicadorPagamentoFatura: Boolean,
        @JsonAdapter(IndicadorDeserializer::class)
        private val indicadorPagamentoParceladoFatura: Boolean,
        @SerializedName("quantidadePontoFatura")
        val quantidadePontos: Long
) : Parcelable {

    /**
     * No field holds a file descriptor, so there are no special contents to report.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(numeroContaCartao)
        parcel.writeInt(numeroSequencialFaturaContaCartao)
        parcel.writeInt(codigoModalidadeCartao)
        parcel.writeString(nomeModalidade)
        // LocalDate goes through Java serialization here and is cast back in createFromParcel.
        parcel.writeSerializable(dataVencimentoFatura)
        // The enum travels by constant name, and EstadoFatura.valueOf throws
        // IllegalArgumentException if the name read back matches no constant.
        parcel.writeString(estadoFatura.name)
        parcel.writeInt(codigoSubModalidadeCartao)
        parcel.writeDouble(valorSaldoFaturaContaCartao)
        // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (indicadorPagamentoFatura) 1 else 0)
        parcel.writeInt(if (indicadorPagamentoParceladoFatura) 1 else 0)
        parcel.writeLong(quantidadePontos)
    }

    class Creator : Parcelable.Creator<Fatura> {
        override fun createFromParcel(source: Parcel): Fatura {
            // Reads strictly in write order, because a single mismatch shifts every following read
            // onto the wrong bytes.
            return Fatura(
                    numeroContaCartao = source.readInt(),
                    numeroSequencialFaturaContaCartao = source.readInt(),
                    codigoModalidadeCartao = source.readInt(),
                    nomeModalidade = source.readString(),
                    dataVencimentoFatura = source.readSerializable() as LocalDate,
                    estadoFatura = EstadoFatura.valueOf(source.readString()),
                    codigoSubModalidadeCartao = source.readInt(),
                    valorSaldoFaturaContaCartao = source.readDouble(),
                    indicadorPagamentoFatura = source.readInt() != 0,
                    indicadorPagamentoParceladoFatura = source.readInt() != 0,
                    quantidadePontos = source.readLong()
            )
        }

        override fun newArray(size: Int): Array<Fatura?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Fatura> = Creator()
    }
}
