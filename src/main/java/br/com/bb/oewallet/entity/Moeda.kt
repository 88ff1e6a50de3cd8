/*
 * Represents a currency with a numeric code, a name and a symbol. Gson maps these from the JSON
 * keys code, name and symbol, and the currency can also be passed through a Parcel. All three
 * fields are written and read back in the order codigo, texto, simbolo, and the same three fields
 * decide both equality and the hash.
 */
package br.com.bb.oewallet.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Moeda(@SerializedName("code")val codigo: Int,@SerializedName("name")private val texto: String,@SerializedName("symbol") val simbolo:String): Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Moeda) return false

        if (codigo != other.codigo) return false
        if (texto != other.texto) return false
        if (simbolo != other.simbolo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = codigo
        result = 31 * result + (texto?.hashCode() ?: 0)
        result = 31 * result + (simbolo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Moeda(codigo=$codigo, texto=$texto, simbolo=$simbolo)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(codigo)
        writeString(texto)
        writeString(simbolo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Moeda> = object : Parcelable.Creator<Moeda> {
            // Reads the fields in the order writeToParcel writes them. A null name or symbol in
            // the Parcel makes !! throw.
            override fun createFromParcel(source: Parcel): Moeda =
                    Moeda(source.readInt(), source.readString()!!, source.readString()!!)
            override fun newArray(size: Int): Array<Moeda?> = arrayOfNulls(size)
        }
    }

}
