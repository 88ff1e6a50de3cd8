/*
 * Carries a customer's branch, account, identification, treatment and image data plus their
 * wallet. Gson fills it from JSON, and it travels between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must agree field by field: seventeen primitive values
 * go first in constructor order, then the image and the Carteira write their own data into the
 * same parcel and read it back in turn. Any added, removed or reordered property needs the same
 * change in both methods.
 */
package br.com.bb.oewallet.http.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import br.com.bb.oewallet.entity.Base64Image
import br.com.bb.oewallet.gson.deserializer.Base64ImageDeserializer

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator", "Registered")
data class Cliente(
    @SerializedName("dependenciaOrigem")
    val agencia: String,
    @SerializedName("numeroContratoOrigem")
    val conta: String,
    private val nomeCliente: String,
    val mci: String,
    private val clientePrivate: Int,
    private val sexo: String,
    private val aniversario: String,
    private val nivelRelacionamento: String,
    val segmentoComportamento: String,
    private val codigoTratamento: String,
    private val textoTratamento: String,
    val nomeTratamento: String,
    private val dataAtual: String,
    private val horaAtual: String,
    private val filler: String,
    private val status: String,
    private val titularidade: Int,
    @JsonAdapter(Base64ImageDeserializer::class)
    val textoDadoImagem: Base64Image,
    val carteira: Carteira
) : Parcelable {

    companion object CREATOR: Parcelable.Creator<Cliente> {
        /**
         * Arguments are positional, so two String properties swapped in the declaration would
         * silently swap values instead of failing. Each !! throws if a string read back is null.
         */
        override fun createFromParcel(parcel: Parcel): Cliente = Cliente(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            Base64Image.createFromParcel(parcel),
            Carteira.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<Cliente?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(agencia)
        out.writeString(conta)
        out.writeString(nomeCliente)
        out.writeString(mci)
        out.writeInt(clientePrivate)
        out.writeString(sexo)
        out.writeString(aniversario)
        out.writeString(nivelRelacionamento)
        out.writeString(segmentoComportamento)
        out.writeString(codigoTratamento)
        out.writeString(textoTratamento)
        out.writeString(nomeTratamento)
        out.writeString(dataAtual)
        out.writeString(horaAtual)
        out.writeString(filler)
        out.writeString(status)
        out.writeInt(titularidade)
        // Nested objects are appended to this parcel rather than written with writeParcelable, so
        // createFromParcel must call their readers in the same order.
        textoDadoImagem.writeToParcel(out, flags)
        carteira.writeToParcel(out, flags)
    }

}
