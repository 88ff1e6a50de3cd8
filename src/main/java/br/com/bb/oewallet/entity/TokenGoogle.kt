/*
 * Holds one wallet token record, with its card and device details, that is read from JSON and
 * passed between Android components as a Parcelable. When JSON is parsed, StatusTokenDeserializer
 * fills in the status field. The Parcel constructor and writeToParcel must handle the same fields,
 * in the same order and with the same types, because CREATOR rebuilds each instance by reading the
 * values back in sequence.
 */
package br.com.bb.oewallet.entity

import android.os.Parcel
import android.os.Parcelable

import br.com.bb.oewallet.gson.StatusTokenDeserializer

import com.google.gson.annotations.JsonAdapter

data class TokenGoogle(
    val numeroPlastico: Long,
    @JsonAdapter(StatusTokenDeserializer::class)
    val codigoEstado: StatusToken,
    val numeroSequencialToken: Int,
    val codigoModalidade: Int,
    val codigoSubModalidade: Int,
    val codigoReferenciaToken: String,
    val codigoReferenciaPlastico: String,
    val nomeDispositivo: String,
    val codigoTipoDispositivo: String,
    val dataVencimento: String,
    val codigoTipoCartao: Int
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so a change to either
     * method must be mirrored in the other or values land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        StatusToken.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(numeroPlastico)
        parcel.writeString(codigoEstado.name)
        parcel.writeInt(numeroSequencialToken)
        parcel.writeInt(codigoModalidade)
        parcel.writeInt(codigoSubModalidade)
        parcel.writeString(codigoReferenciaToken)
        parcel.writeString(codigoReferenciaPlastico)
        parcel.writeString(nomeDispositivo)
        parcel.writeString(codigoTipoDispositivo)
        parcel.writeString(dataVencimento)
        parcel.writeInt(codigoTipoCartao)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TokenGoogle> {
        override fun createFromParcel(parcel: Parcel): TokenGoogle {
            return TokenGoogle(parcel)
        }

        override fun newArray(size: Int): Array<TokenGoogle?> {
            return arrayOfNulls(size)
        }
    }
}
