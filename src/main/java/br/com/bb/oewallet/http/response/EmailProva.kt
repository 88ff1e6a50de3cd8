/*
 * Writes an e-mail occurrence record, including its nested list of EmailOcorrenciaModulo items,
 * into a Parcel. The secondary constructor reads it back and is called by CREATOR.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

data class EmailProva (
    private val textoOcorrenciaProvidencia: String,
    private val codigoOcorrencia: Int,
    private val quantidadeOcorrencia: Int,
    private val listaOcorrenciaModulo: List<EmailOcorrenciaModulo>
): Parcelable {
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readInt(),
        source.readInt(),
        ArrayList<EmailOcorrenciaModulo>().apply {
            // The list has a length prefix: writeToParcel stores its size first, so this reads
            // that count and then parses exactly that many items. A count of 2 reads two items,
            // and an empty list, written as 0, comes back empty.
            repeat(source.readInt()) {
                this.add(EmailOcorrenciaModulo.CREATOR.createFromParcel(source))
            }
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(textoOcorrenciaProvidencia)
        writeInt(codigoOcorrencia)
        writeInt(quantidadeOcorrencia)
        writeInt(listaOcorrenciaModulo.size)
        listaOcorrenciaModulo.forEach { it.writeToParcel(this, 0) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmailProva> = object : Parcelable.Creator<EmailProva> {
            override fun createFromParcel(source: Parcel): EmailProva = EmailProva(source)
            override fun newArray(size: Int): Array<EmailProva?> = arrayOfNulls(size)
        }
    }
}
