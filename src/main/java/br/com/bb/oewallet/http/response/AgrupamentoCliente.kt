/*
 * Carries a client data group with its list of OPB scopes as a Parcelable. writeToParcel writes an
 * int, two strings, then the scope count and each scope inline; createFromParcel reads them back
 * in that same order.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

data class AgrupamentoCliente(private val codigoAgrupamentoDadoCliente: Int,
                              private val nomeAgrupamentoDadoCliente: String,
                              val textoUsuarioAgrupamentoDado: String,
                              val listaEscoposAgrupamentoClienteOPB:
                              List<EscopoAgrupamentoClienteOPB>) : Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AgrupamentoCliente> = object : Parcelable.Creator<AgrupamentoCliente> {
      override fun createFromParcel(parcel: Parcel): AgrupamentoCliente {
        // Both strings are read with !!, so a null at either position throws instead of building
        // the object.
        return AgrupamentoCliente(parcel.readInt(), parcel.readString()!!, parcel.readString()!!,
          mutableListOf<EscopoAgrupamentoClienteOPB>().apply {
            // For two scopes the parcel holds 2 followed by the two scope records, and this loop
            // calls the scope CREATOR twice.
            val tamanho = parcel.readInt()
            (0 until tamanho).forEach {
              add(EscopoAgrupamentoClienteOPB.CREATOR.createFromParcel(parcel))
            }
          })
      }

      override fun newArray(size: Int): Array<AgrupamentoCliente?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(codigoAgrupamentoDadoCliente)
    parcel.writeString(nomeAgrupamentoDadoCliente)
    parcel.writeString(textoUsuarioAgrupamentoDado)
    parcel.writeInt(listaEscoposAgrupamentoClienteOPB.size)
    listaEscoposAgrupamentoClienteOPB.forEach { it.writeToParcel(parcel, 0) }
  }
}
