/*
 * Carries one economic activity record, an Int code plus a Boolean flag, and lets Android pass it
 * between components as a Parcelable. The private Parcel constructor must read the fields in the
 * same order that writeToParcel writes them.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable
import br.com.bb.oewallet.gson.IndicadorDeserializer
import com.google.gson.annotations.JsonAdapter

data class AtividadeEconomica(
    private val codAtividade: Int,
    // Indicador convertido para booleano pelo IndicadorDeserializer
    @JsonAdapter(IndicadorDeserializer::class)
    private val indAtvdPrinc: Boolean
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AtividadeEconomica> {
        override fun createFromParcel(parcel: Parcel) =
            AtividadeEconomica(parcel)

        override fun newArray(size: Int) = arrayOfNulls<AtividadeEconomica>(size)
    }

    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(codAtividade)
            // The flag travels as an Int, 1 or 0, and reading turns any non-zero Int back into
            // true.
            writeInt(if (indAtvdPrinc) 1 else 0)
        }
    }

    override fun describeContents() = 0
}
