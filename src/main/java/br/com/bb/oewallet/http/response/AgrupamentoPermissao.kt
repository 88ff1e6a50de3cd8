/*
 * Holds a permission group's category code, group code and name, none readable outside the class,
 * and flattens them to a Parcel as two ints and a string.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

data class AgrupamentoPermissao(private val codigoCategoriaCompartilhamento: Int,
                                private val codigoAgrupamentoPermissao: Int,
                                private val nomeAgrupamentoPermissao: String) : Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AgrupamentoPermissao> = object : Parcelable.Creator<AgrupamentoPermissao> {
      override fun createFromParcel(parcel: Parcel): AgrupamentoPermissao {
        // Argument order mirrors writeToParcel; swapping the two int reads would exchange the
        // codes with no error, since both have the same type.
        return AgrupamentoPermissao(parcel.readInt(), parcel.readInt(), parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<AgrupamentoPermissao?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(codigoCategoriaCompartilhamento)
    parcel.writeInt(codigoAgrupamentoPermissao)
    parcel.writeString(nomeAgrupamentoPermissao)
  }
}
