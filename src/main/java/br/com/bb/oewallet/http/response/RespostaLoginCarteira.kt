/*
 * Holds the wallet login response parsed by Gson, with mci taken from codigoClienteIdentificado,
 * and carries it between components as a Parcelable. The parcel holds eight values in constructor
 * order followed by the wallet's inline layout, and createFromParcel reads them back positionally.
 */
package br.com.bb.oewallet.http.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator", "Registered")
data class RespostaLoginCarteira(
    @SerializedName("codigoClienteIdentificado")
    val mci: Int,
    val nomeClienteIdentificado: String,
    val codigoSegmentoComportamentoCliente: Int,
    val textoDadoImagem: String?,
    private val textoTratamento: String?,
    val nomeTratamento: String?,
    private val dataAtual: String,
    private val horaAtual: String,
    val carteira: Carteira
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(mci)
        out.writeString(nomeClienteIdentificado)
        out.writeInt(codigoSegmentoComportamentoCliente)
        // These three strings may be null and are read back without !!, while the other strings
        // must be non-null or reading them fails.
        out.writeString(textoDadoImagem)
        out.writeString(textoTratamento)
        out.writeString(nomeTratamento)
        out.writeString(dataAtual)
        out.writeString(horaAtual)
        // Carteira must stay last so that CREATOR reads it after horaAtual.
        carteira.writeToParcel(out, flags)
    }


    companion object CREATOR: Parcelable.Creator<RespostaLoginCarteira> {
        override fun createFromParcel(parcel: Parcel): RespostaLoginCarteira = RespostaLoginCarteira(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            Carteira.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<RespostaLoginCarteira?> {
            return arrayOfNulls(size)
        }
    }

}
