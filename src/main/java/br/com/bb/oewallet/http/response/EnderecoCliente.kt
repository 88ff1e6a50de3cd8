/*
 * Holds one client address record from an HTTP response and lets it travel between Android
 * components as a Parcelable. Gson fills the constructor properties. writeToParcel flattens all 25
 * fields in declaration order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order. Only codigoCliente, nomeBairro, nomeEndereco, nomeMunicipio, numeroCep
 * and numeroSequencialEndereco are public. The other fields stay private but still survive
 * parcelling.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable
import br.com.bb.oewallet.gson.IndicadorDeserializer
import com.google.gson.annotations.JsonAdapter

data class EnderecoCliente(
        private val codigoCategoria: Int,
        val codigoCliente: Int,
        private val codigoErroSql: String,
        private val codigoEstadoProcessamento: Int,
        private val codigoFormaCorrespondencia: Int,
        private val codigoMercado: Int,
        private val codigoMunicipio: Int,
        private val codigoRetorno: Int,
        private val codigoTipoCliente: Int,
        private val codigoTipoEndereco: Int,
        private val codigoTipoPropriedade: Int,
        private val dataInicio: Int,
        @JsonAdapter(IndicadorDeserializer::class) private val indicadorComprovacao: Boolean,
        val nomeBairro: String,
        private val nomeCliente: String,
        val nomeEndereco: String,
        val nomeMunicipio: String,
        private val nomePrograma: String,
        val numeroCep: Int,
        private val numeroCpfCgc: Long,
        val numeroSequencialEndereco: Int,
        private val numeroSequencialErro: Int,
        private val quantidadeRetorno: Int,
        private val siglaUf: String,
        private val textoContato: String
) : Parcelable {

    /**
     * A Parcel stores no field names, so values must be read in exactly the order writeToParcel
     * writes them; reordering either side shifts every later value. Each readString() is forced
     * with !!, so a null string in the parcel throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(codigoCategoria)
        parcel.writeInt(codigoCliente)
        parcel.writeString(codigoErroSql)
        parcel.writeInt(codigoEstadoProcessamento)
        parcel.writeInt(codigoFormaCorrespondencia)
        parcel.writeInt(codigoMercado)
        parcel.writeInt(codigoMunicipio)
        parcel.writeInt(codigoRetorno)
        parcel.writeInt(codigoTipoCliente)
        parcel.writeInt(codigoTipoEndereco)
        parcel.writeInt(codigoTipoPropriedade)
        parcel.writeInt(dataInicio)
        // The Boolean is stored as an Int, with true written as 1 and false as 0. The constructor
        // turns any non-zero value back into true.
        parcel.writeInt(if (indicadorComprovacao) 1 else 0)
        parcel.writeString(nomeBairro)
        parcel.writeString(nomeCliente)
        parcel.writeString(nomeEndereco)
        parcel.writeString(nomeMunicipio)
        parcel.writeString(nomePrograma)
        parcel.writeInt(numeroCep)
        // numeroCpfCgc is the only Long, so it must be paired with readLong in the constructor.
        // Reading it with readInt would misalign every field after it.
        parcel.writeLong(numeroCpfCgc)
        parcel.writeInt(numeroSequencialEndereco)
        parcel.writeInt(numeroSequencialErro)
        parcel.writeInt(quantidadeRetorno)
        parcel.writeString(siglaUf)
        parcel.writeString(textoContato)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework looks up this companion by the name CREATOR when unparcelling.
     * newArray(3), for example, returns [null, null, null].
     */
    companion object CREATOR : Parcelable.Creator<EnderecoCliente> {
        override fun createFromParcel(parcel: Parcel): EnderecoCliente {
            return EnderecoCliente(parcel)
        }

        override fun newArray(size: Int): Array<EnderecoCliente?> {
            return arrayOfNulls(size)
        }
    }

}
