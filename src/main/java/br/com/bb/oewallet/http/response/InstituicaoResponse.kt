/*
 * Holds one institution record of four fields and makes it Parcelable so Android can pass it
 * between components. writeToParcel writes the fields in declaration order, and createFromParcel
 * reads them back in that same order, so any change to one must be mirrored in the other.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

data class InstituicaoResponse(val numeroMarcaParticipanteOpenbanking: Int,
                               val nomeMarcaParticipanteOpenbanking: String,
                               val numeroCadastroNacPessoasJuridicasInstituicaoParticipanteOpenbanking: Long,
                               val nomeRazaoSocialInstituicaoParticipanteOpenbanking: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(numeroMarcaParticipanteOpenbanking)
        parcel.writeString(nomeMarcaParticipanteOpenbanking)
        parcel.writeLong(numeroCadastroNacPessoasJuridicasInstituicaoParticipanteOpenbanking)
        parcel.writeString(nomeRazaoSocialInstituicaoParticipanteOpenbanking)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR gives the class the static CREATOR member that Android
     * uses to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<InstituicaoResponse> {
        override fun createFromParcel(parcel: Parcel): InstituicaoResponse {
            return InstituicaoResponse(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InstituicaoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
