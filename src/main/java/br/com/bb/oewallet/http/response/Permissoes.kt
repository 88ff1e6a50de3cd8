/*
 * Holds a permission's code and name as private fields. It can be sent between Android components
 * as a Parcelable.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

data class Permissoes(private val codigo: Int, private val nome: String) : Parcelable {
    /**
     * Reads the int code, then the name, matching the write order in writeToParcel. The !!
     * assertion throws if the name was written as null.
     */
    private constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(codigo)
        parcel.writeString(nome)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Permissoes> {
            override fun createFromParcel(parcel: Parcel): Permissoes {
                return Permissoes(parcel)
            }

            override fun newArray(size: Int): Array<Permissoes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
