/*
 * Parcelable pair of a module code and its message, written and read back as two strings in the
 * same order.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

/**
 * One module entry of an e-mail proof occurrence: the module code and its message.
 */
data class EmailOcorrenciaModulo(
    private val codigoModulo: String,
    private val textoMensagem: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(codigoModulo)
        writeString(textoMensagem)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmailOcorrenciaModulo> = object : Parcelable.Creator<EmailOcorrenciaModulo> {
            // Both strings are read in the order writeToParcel wrote them; !! throws
            // NullPointerException if the parcel holds a null in either place.
            override fun createFromParcel(source: Parcel): EmailOcorrenciaModulo =
                EmailOcorrenciaModulo(source.readString()!!, source.readString()!!)

            override fun newArray(size: Int): Array<EmailOcorrenciaModulo?> = arrayOfNulls(size)
        }
    }
}
