/*
 * Moves an address, with its postal, municipality and phone fields, across a Parcel as eleven
 * values written in a fixed order and read back by CREATOR in that same order.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

data class Endereco(
    private val bairro: String,
    private val cep: Int,
    private val codMunc: Int,
    private val ddd: String,
    private val logradouro: String,
    private val municipio: String,
    private val seqEnd: Int,
    private val telefone1: String,
    private val telefone2: String,
    private val tipoEnd: Int,
    private val uf: String
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bairro)
        parcel.writeInt(cep)
        parcel.writeInt(codMunc)
        parcel.writeString(ddd)
        parcel.writeString(logradouro)
        parcel.writeString(municipio)
        parcel.writeInt(seqEnd)
        parcel.writeString(telefone1)
        parcel.writeString(telefone2)
        parcel.writeInt(tipoEnd)
        parcel.writeString(uf)
    }

    companion object CREATOR : Parcelable.Creator<Endereco> {
        override fun createFromParcel(parcel: Parcel): Endereco {
            // Each readString()!! throws a NullPointerException if the matching string was written
            // as null, so every String field must be non-null when parceled. Reordering or adding
            // a field requires editing both writeToParcel and this call in step.
            return Endereco(
                bairro = parcel.readString()!!,
                cep = parcel.readInt(),
                codMunc = parcel.readInt(),
                ddd = parcel.readString()!!,
                logradouro = parcel.readString()!!,
                municipio = parcel.readString()!!,
                seqEnd = parcel.readInt(),
                telefone1 = parcel.readString()!!,
                telefone2 = parcel.readString()!!,
                tipoEnd = parcel.readInt(),
                uf = parcel.readString()!!
            )
        }

        /**
         * Supplies the typed array the Parcelable contract asks for; its slots start as null and
         * are filled by the caller.
         */
        override fun newArray(size: Int): Array<Endereco?> {
            return arrayOfNulls(size)
        }
    }
}
