/*
 * Describes a named group of permissions and passes it through a Parcel, writing three scalar
 * fields and then the permission list as a count followed by each element.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

data class Agrupamento(val codigo: Int,
                       val nome: String,
                       val descricao: String,
                       private val listaPermissao: List<Permissoes>) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Agrupamento> = object : Parcelable.Creator<Agrupamento> {
      override fun createFromParcel(parcel: Parcel): Agrupamento {
        return Agrupamento(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, mutableListOf<Permissoes>().apply {
          // The count written by writeToParcel sets how many elements are read; for 0 the list
          // stays empty.
          val tamanho = parcel.readInt()
          (0 until tamanho).forEach {
            add(Permissoes.CREATOR.createFromParcel(parcel))
          }
        })
      }

      override fun newArray(size: Int): Array<Agrupamento?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(codigo)
    parcel.writeString(nome)
    parcel.writeString(descricao)
    parcel.writeInt(listaPermissao.size)
    // Each element writes itself inline, so Permissoes must read back exactly what it writes here,
    // or every later value in the parcel shifts.
    listaPermissao.forEach { it.writeToParcel(parcel, 0) }
  }
}
