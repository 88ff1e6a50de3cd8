/*
 * Carries one e-mail communication permission between Android components by writing its five
 * fields into a Parcel and rebuilding them through the CREATOR companion. writeToParcel and
 * createFromParcel must keep the same field order and types, because a Parcel stores values by
 * position, not by name.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

data class EmailPermissions (
    private val permissoes: String,
    val codigoCategoriaComunicacao: Int,
    private val textoCategoriaComunicacao: String,
    private val indicadorPermissaoAtiva: String,
    val habilitado: Boolean):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(permissoes)
        parcel.writeInt(codigoCategoriaComunicacao)
        parcel.writeString(textoCategoriaComunicacao)
        parcel.writeString(indicadorPermissaoAtiva)
        // The Boolean is written as an Int, 1 for true and 0 for false, and createFromParcel reads
        // any nonzero value as true.
        parcel.writeInt(if (habilitado) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<EmailPermissions> {
        override fun createFromParcel(parcel: Parcel): EmailPermissions {
            return EmailPermissions(
                permissoes = parcel.readString()!!,
                codigoCategoriaComunicacao = parcel.readInt(),
                textoCategoriaComunicacao = parcel.readString()!!,
                indicadorPermissaoAtiva = parcel.readString()!!,
                habilitado = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EmailPermissions?> {
            return arrayOfNulls(size)
        }
    }
}
