/*
 * Holds one authorisation scope entry from an HTTP response as a Parcelable. writeToParcel writes
 * the Int code and then two strings, and the Parcel constructor, reached through CREATOR, reads
 * them back in that order. Only textoDescricaoEscopoVisaoUsuario is public.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

data class EscopoAgrupamentoClienteOPB(
        private val codigoEscopoAutorizacao: Int,
        private val nomeEscopoAutorizacao: String,
        val textoDescricaoEscopoVisaoUsuario: String
) : Parcelable {

    /**
     * The !! asserts make a null string in the parcel fail with NullPointerException.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(codigoEscopoAutorizacao)
        parcel.writeString(nomeEscopoAutorizacao)
        parcel.writeString(textoDescricaoEscopoVisaoUsuario)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<EscopoAgrupamentoClienteOPB> {
        override fun createFromParcel(parcel: Parcel): EscopoAgrupamentoClienteOPB {
            return EscopoAgrupamentoClienteOPB(parcel)
        }

        override fun newArray(size: Int): Array<EscopoAgrupamentoClienteOPB?> {
            return arrayOfNulls(size)
        }
    }
}
