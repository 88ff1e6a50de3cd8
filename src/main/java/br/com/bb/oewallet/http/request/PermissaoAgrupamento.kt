/*
 * Holds two integer codes, for a sharing category and a permission grouping. It parcels them by
 * writing both ints in constructor order and reading them back in that same order through CREATOR.
 */
package br.com.bb.oewallet.http.request

import android.os.Parcel
import android.os.Parcelable

data class PermissaoAgrupamento(
    private val codigoCategoriaCompartilhamento: Int,
    private val codigoAgrupamentoPermissao: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PermissaoAgrupamento> =
            object : Parcelable.Creator<PermissaoAgrupamento> {
                // The first readInt must map to codigoCategoriaCompartilhamento, matching the
                // write order in writeToParcel.
                override fun createFromParcel(parcel: Parcel) =
                    PermissaoAgrupamento(parcel.readInt(), parcel.readInt())

                override fun newArray(size: Int): Array<PermissaoAgrupamento?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(codigoCategoriaCompartilhamento)
        parcel.writeInt(codigoAgrupamentoPermissao)
    }
}
