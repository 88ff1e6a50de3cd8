/*
 * Wraps the list of linked accounts that Gson fills from the JSON key listaSaida. The list is
 * parcelled as a count followed by each entry in list order.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ContasAdicional(
        @SerializedName("listaSaida") val lista: List<ContaCorrentePortadorAdicional>
): Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContasAdicional) return false

        if (lista != other.lista) return false

        return true
    }

    override fun hashCode(): Int {
        return lista.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many entries to read, and an empty
        // list writes only 0. Two entries take 1 + 2 * 3 = 7 Ints.
        parcel.writeInt(lista.size)
        lista.map { it.writeToParcel(parcel, 0) }
    }

    companion object CREATOR : Parcelable.Creator<ContasAdicional> {
        override fun createFromParcel(parcel: Parcel): ContasAdicional {
            val size = parcel.readInt()
            // The list is rebuilt as an ArrayList. List equality compares elements, so a
            // round-tripped instance still equals the original.
            val contas = ArrayList<ContaCorrentePortadorAdicional>(size)
            for (i in 0 until size) {
                contas.add(ContaCorrentePortadorAdicional.CREATOR.createFromParcel(parcel))
            }
            return ContasAdicional(lista = contas)
        }

        override fun newArray(size: Int): Array<ContasAdicional?> = arrayOfNulls(size)
    }

    override fun toString(): String {
        return "ContasAdicional(" +
                "lista=$lista)"
    }

}
