/*
 * Holds the value of one modality parameter as optional text, date, character, numeric and
 * decimal-count fields plus a permission code, and parcels it field by field. CREATOR reads the
 * values in exactly the order they were written, so adding or moving a field needs the same change
 * on both sides.
 */
package br.com.bb.oewallet.entity

import android.os.Parcel
import android.os.Parcelable

data class ParametroModalidade(
    private val textoParametro: String? = null,
    private val valorTipoData: String? = null,
    private val valorTipoCaractere: String? = null,
    private val valorTipoNumerico: Long? = null,
    private val quantidadeDecimalValorTipoNumerico: Double? = null,
    private val codigoPermissaoAtualizacao: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // writeString accepts null and readString restores it, so the String fields need no
            // presence flag.
            writeString(textoParametro)
            writeString(valorTipoData)
            writeString(valorTipoCaractere)
            // Long and Double are written as primitives that cannot hold null, so each is preceded
            // by an int flag: 1 followed by the value, or 0 alone.
            if (valorTipoNumerico != null) {
                writeInt(1)
                writeLong(valorTipoNumerico)
            } else {
                writeInt(0)
            }
            if (quantidadeDecimalValorTipoNumerico != null) {
                writeInt(1)
                writeDouble(quantidadeDecimalValorTipoNumerico)
            } else {
                writeInt(0)
            }
            writeString(codigoPermissaoAtualizacao)
        }
    }

    companion object CREATOR : Parcelable.Creator<ParametroModalidade> {
        override fun createFromParcel(source: Parcel): ParametroModalidade {
            with(source) {
                val textoParametro = readString()
                val valorTipoData = readString()
                val valorTipoCaractere = readString()
                // When valorTipoNumerico was null, only a 0 was written, so readLong is skipped
                // and the next readInt lands on the decimal field's flag.
                val valorTipoNumerico = if (readInt() != 0) readLong() else null
                val quantidadeDecimalValorTipoNumerico = if (readInt() != 0) readDouble() else null
                val codigoPermissaoAtualizacao = readString()

                return ParametroModalidade(
                    textoParametro,
                    valorTipoData,
                    valorTipoCaractere,
                    valorTipoNumerico,
                    quantidadeDecimalValorTipoNumerico,
                    codigoPermissaoAtualizacao
                )
            }
        }

        override fun newArray(size: Int): Array<ParametroModalidade?> = arrayOfNulls(size)
    }
}
