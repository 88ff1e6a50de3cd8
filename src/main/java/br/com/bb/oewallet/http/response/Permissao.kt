/*
 * Holds a permission's code, name and description. It can be passed between Android components as
 * a Parcelable, written and read back in a fixed order.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

data class Permissao(@get:JvmName("codigo") val codigo: Int, val nome: String, val descricao: String) : Parcelable {
    /**
     * The order must match writeToParcel: the int code, then the name, then the description. A
     * null string read fails with the !! assertion.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    fun getCodigo() = codigo

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(codigo)
        parcel.writeString(nome)
        parcel.writeString(descricao)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Permissao> {
            override fun createFromParcel(parcel: Parcel): Permissao {
                return Permissao(parcel)
            }

            override fun newArray(size: Int): Array<Permissao?> {
                return arrayOfNulls(size)
            }
        }
    }
}
