/*
 * Describes a card holder that Gson builds from JSON and that moves between Android components as
 * a Parcelable. Gson fills tipoEnvioPlastico from the JSON key codigoTipoEnvioPlastico through
 * TipoRecebimentoCartaoDeserializer, while the parcel stores that enum by its constant name. Only
 * codigoClientePortador and tipoEnvioPlastico are public. The other three stay private, but they
 * are still parceled and, as data-class properties, still part of equals, hashCode and toString.
 */
package br.com.bb.oewallet.entity

import android.os.Parcel
import android.os.Parcelable

import br.com.bb.oewallet.gson.TipoRecebimentoCartaoDeserializer

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class DetalhamentoPortador (
        private val codigoTitularidadePortador: Int,
        val codigoClientePortador: Int,
        private val valorLimitePortador: Double,
        private val codigoSubModalidadeCartao: Int,
        @SerializedName("codigoTipoEnvioPlastico")
        @JsonAdapter(TipoRecebimentoCartaoDeserializer::class)
        val tipoEnvioPlastico: TipoRecebimentoCartao) : Parcelable {

        /**
         * Reads the five values in the order writeToParcel writes them. enumValueOf throws if the
         * stored name is not a TipoRecebimentoCartao constant.
         */
        private constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt(),
                enumValueOf(parcel.readString()!!)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(codigoTitularidadePortador)
                parcel.writeInt(codigoClientePortador)
                parcel.writeDouble(valorLimitePortador)
                parcel.writeInt(codigoSubModalidadeCartao)
                parcel.writeString(tipoEnvioPlastico.name)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<DetalhamentoPortador> {
                override fun createFromParcel(parcel: Parcel): DetalhamentoPortador {
                        return DetalhamentoPortador(parcel)
                }

                override fun newArray(size: Int): Array<DetalhamentoPortador?> {
                        return arrayOfNulls(size)
                }
        }

}
