/*
 * Holds a finalidade code, name and validity string, a suggested day count, a person-type code and
 * a list of CategoriaCompartilhamento, and converts them to and from an Android Parcel. The values
 * are written as int, string, string, int, int, then a count and the categories, and the Parcel
 * constructor reads them back in that exact order. Only the category list has a public getter, but
 * the private fields are still carried through the parcel.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

data class DadosNecessariosResponse(
    private val codigoTipoFinalidadeCompartilhamento: Int,
    private val nomeTipoFinalidadeCompartilhamento: String,
    private val timestampValidadeTipoFinalidadeCompartilhamento: String,
    private val quantidadeDiaSugestaoValidadeAutorizacaoCompartilhamento: Int,
    private val codigoTipoPessoa: Int,
    @get:JvmName("listaCategoriaCompartilhamento") val listaCategoriaCompartilhamento: List<CategoriaCompartilhamento>
): Parcelable{

    fun getListaCategoriaCompartilhamento ():List<CategoriaCompartilhamento> {
        return listaCategoriaCompartilhamento
    }

    /**
     * Reads must match writeToParcel field by field; a null string at either string slot throws
     * NullPointerException because of !!.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            mutableListOf<CategoriaCompartilhamento>().also{
                // Each category is rebuilt by calling its Parcel constructor directly, and it
                // consumes the bytes that its writeToParcel produced.
                var tamanho = parcel.readInt()
                while(tamanho-- != 0) it.add(CategoriaCompartilhamento(parcel))
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(codigoTipoFinalidadeCompartilhamento)
        parcel.writeString(nomeTipoFinalidadeCompartilhamento)
        parcel.writeString(timestampValidadeTipoFinalidadeCompartilhamento)
        parcel.writeInt(quantidadeDiaSugestaoValidadeAutorizacaoCompartilhamento)
        parcel.writeInt(codigoTipoPessoa)
        parcel.writeInt(listaCategoriaCompartilhamento.count())
        // Each category is written with flags 0, whatever flags this call received.
        listaCategoriaCompartilhamento.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DadosNecessariosResponse> {
        override fun createFromParcel(parcel: Parcel): DadosNecessariosResponse {
            return DadosNecessariosResponse(parcel)
        }

        override fun newArray(size: Int): Array<DadosNecessariosResponse?> {
            return arrayOfNulls(size)
        }
    }
}
