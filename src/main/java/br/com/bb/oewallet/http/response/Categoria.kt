/*
 * Holds a category with an Int code, a name, a Boolean flag and a list of Agrupamento, and makes
 * it Parcelable. The list is flattened into the Parcel as a count followed by each element's own
 * record, so Agrupamento's writing and reading must fit into this same stream.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

data class Categoria(
    @get:JvmName("codigo") val codigo: Int,
    @get:JvmName("nome") val nome: String,
    private val obrigatoria: Boolean,
    @get:JvmName("listaAgrupamentos") val listaAgrupamentos: List<Agrupamento>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Categoria> {
        override fun createFromParcel(parcel: Parcel) =
            Categoria(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Categoria>(size)
    }

    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        ArrayList<Agrupamento>().apply {
            // Reads the element count first, then builds that many Agrupamento from the bytes that
            // follow. A stored 0 yields an empty ArrayList, and a stored 2 consumes two nested
            // records.
            repeat(parcel.readInt()) {
                add(Agrupamento.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(codigo)
            writeString(nome)
            writeInt(if (obrigatoria) 1 else 0)
            // The count must come before the elements because the constructor reads it to know how
            // many records to consume.
            writeInt(listaAgrupamentos.count())
            listaAgrupamentos.forEach {
                it.writeToParcel(parcel, 0)
            }
        }
    }

    override fun describeContents() = 0

    fun getCodigo() = codigo

    fun getNome() = nome

    fun getListaAgrupamentos() = listaAgrupamentos
}
