/*
 * Parcelable wrapper for one non-null string, textoIdentificadorEstadoAutorizacaoCompartilhamento.
 * The string is written and read as a single slot.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

data class ValidacaoRecepcaoResponse(val textoIdentificadorEstadoAutorizacaoCompartilhamento: String) : Parcelable {
    /**
     * This constructor and writeToParcel both handle one string, so their order is trivially
     * matched. readString()!! throws NullPointerException if that slot holds null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(textoIdentificadorEstadoAutorizacaoCompartilhamento)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidacaoRecepcaoResponse> {
        override fun createFromParcel(parcel: Parcel): ValidacaoRecepcaoResponse {
            return ValidacaoRecepcaoResponse(parcel)
        }

        override fun newArray(size: Int): Array<ValidacaoRecepcaoResponse?> {
            return arrayOfNulls(size)
        }
    }

}
