/*
 * Wraps a single Data value and carries it across an Android Parcel by handing both directions to
 * Data's own parcel code. Equality, hashing and the text form are all taken from that one value.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

/**
 * JvmName renames the property getter to data(), so it does not clash on the JVM with the explicit
 * getData() below.
 */
class RespostaAgrupamentosCliente(@get:JvmName("data") val data: Data) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    fun getData(): Data {
        return data
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is RespostaAgrupamentosCliente) return false

            return this.data == other.data
        } else return true
    }


    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "RespostaAgrupamentosCliente(data=$data)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<RespostaAgrupamentosCliente> {
        override fun createFromParcel(parcel: Parcel): RespostaAgrupamentosCliente {
            return RespostaAgrupamentosCliente(
                data = Data.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RespostaAgrupamentosCliente?> {
            return arrayOfNulls(size)
        }
    }
}
