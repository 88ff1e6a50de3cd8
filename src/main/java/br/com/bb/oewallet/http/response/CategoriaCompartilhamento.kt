/*
 * Holds a category with code, name, flag and a list of Permissao, and makes it Parcelable. The
 * layout is code, name, flag as 1 or 0, element count, then each Permissao record written by its
 * own writeToParcel.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

data class CategoriaCompartilhamento(
    @get:JvmName("codigo") val codigo: Int,
    @get:JvmName("nome") val nome: String,
    private val obrigatoria: Boolean,
    @get:JvmName("listaPermissao") val listaPermissao: List<Permissao>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CategoriaCompartilhamento> {
        override fun createFromParcel(parcel: Parcel) =
            CategoriaCompartilhamento(parcel)

        override fun newArray(size: Int) = arrayOfNulls<CategoriaCompartilhamento>(size)
    }

    /**
     * This Parcel constructor is public, so other code can build an instance from a Parcel
     * positioned at this record. It must consume the fields in write order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        ArrayList<Permissao>().apply {
            repeat(parcel.readInt()) {
                add(Permissao.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(codigo)
            writeString(nome)
            writeInt(if (obrigatoria) 1 else 0)
            // The constructor's repeat uses this count. For example, three permissions write 3 and
            // then three records back to back.
            writeInt(listaPermissao.count())
            listaPermissao.forEach {
                it.writeToParcel(parcel, 0)
            }
        }
    }

    override fun describeContents() = 0

    fun getCodigo() = codigo

    fun getNome() = nome

    fun getListaPermissao() = listaPermissao
}
