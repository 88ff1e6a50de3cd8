/*
 * Parcels two integer codes in a fixed order, so the object can be rebuilt field by field from a
 * Parcel.
 */
package br.com.bb.oewallet.http.request

import android.os.Parcel
import android.os.Parcelable

data class AgrupamentoPermissao(
    private val codigoCategoriaCompartilhamento: Int,
    private val codigoAgrupamentoPermissao: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(codigoCategoriaCompartilhamento)
        parcel.writeInt(codigoAgrupamentoPermissao)
    }

    companion object CREATOR : Parcelable.Creator<AgrupamentoPermissao> {
        override fun createFromParcel(parcel: Parcel): AgrupamentoPermissao {
            // Named arguments are evaluated in the order written, so the first readInt fills the
            // category code, as writeToParcel expects.
            return AgrupamentoPermissao(
                codigoCategoriaCompartilhamento = parcel.readInt(),
                codigoAgrupamentoPermissao = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AgrupamentoPermissao?> {
            return arrayOfNulls(size)
        }
    }
}
