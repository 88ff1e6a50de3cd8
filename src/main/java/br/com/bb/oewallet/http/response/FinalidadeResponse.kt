/*
 * Carries one FinalidadeResponse entry as a Parcelable. writeToParcel writes an Int, two strings
 * and an Int, and the Parcel constructor reads them back in the same order. The code value is
 * reachable from the JVM through both codigoTipoFinalidadeCompartilhamento() and
 * getCodigoTipoFinalidadeCompartilhamento().
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

data class FinalidadeResponse(
        @get:JvmName("codigoTipoFinalidadeCompartilhamento") val codigoTipoFinalidadeCompartilhamento: Int,
        val nomeTipoFinalidadeCompartilhamento: String,
        private val timestampValidadeTipoFinalidadeCompartilhamento: String,
        private val quantidadeDiaSugestaoValidadeAutorizacaoCompartilhamento: Int
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
    )

    fun getCodigoTipoFinalidadeCompartilhamento() = codigoTipoFinalidadeCompartilhamento

    /**
     * The write order must match the Parcel constructor's reads: Int, String, String, Int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(codigoTipoFinalidadeCompartilhamento)
        parcel.writeString(nomeTipoFinalidadeCompartilhamento)
        parcel.writeString(timestampValidadeTipoFinalidadeCompartilhamento)
        parcel.writeInt(quantidadeDiaSugestaoValidadeAutorizacaoCompartilhamento)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FinalidadeResponse> {
        override fun createFromParcel(parcel: Parcel): FinalidadeResponse {
            return FinalidadeResponse(parcel)
        }

        override fun newArray(size: Int): Array<FinalidadeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
