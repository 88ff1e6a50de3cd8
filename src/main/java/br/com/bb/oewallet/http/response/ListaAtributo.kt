/*
 * Holds eleven fields, three public and eight private, and lets the instance move between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel work as a pair. The first
 * writes the fields in constructor order, and the second reads them back in that same order to
 * rebuild the object.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ListaAtributo(
    val codigoBeneficio : Int = 0,
    val nomeBeneficio: String? = null,
    val textoDescricaoBeneficio: String? = null,
    private val numeroOrdemExibicaoBeneficio : Int = 0,
    private val dataFimVigenciaBeneficio : String? = null,
    private val nomeCategoriaBeneficioCliente: String? = null,
    private val numeroOrdemExibicaoCategoria : Int = 0,
    private val nomeGrupoCategoria : String? = null,
    private val numeroOrdemExibicaoGrupoCategoria : Int = 0,
    private val nomePerfilBeneficiario : String? = null,
    private val nomeGrupoPerfilCliente : String? = null) : Parcelable
{

    // Writes Ints and nullable Strings in exact constructor order. Adding, removing or reordering
    // a field here needs the same change in createFromParcel, because Parcel reads are positional
    // and a mismatch would shift every later value.
    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeInt(codigoBeneficio)
        parcel.writeString(nomeBeneficio)
        parcel.writeString(textoDescricaoBeneficio)
        parcel.writeInt(numeroOrdemExibicaoBeneficio)
        parcel.writeString(dataFimVigenciaBeneficio)
        parcel.writeString(nomeCategoriaBeneficioCliente)
        parcel.writeInt(numeroOrdemExibicaoCategoria)
        parcel.writeString(nomeGrupoCategoria)
        parcel.writeInt(numeroOrdemExibicaoGrupoCategoria)
        parcel.writeString(nomePerfilBeneficiario)
        parcel.writeString(nomeGrupoPerfilCliente)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ListaAtributo>
    {
        /**
         * Mirrors writeToParcel slot by slot. readString returns null wherever null was written,
         * which matches the nullable String parameters, so no null checks are needed.
         */
        override fun createFromParcel(parcel: Parcel): ListaAtributo
        {
            return ListaAtributo(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<ListaAtributo?> {
            return arrayOfNulls(size)
        }
    }
}
