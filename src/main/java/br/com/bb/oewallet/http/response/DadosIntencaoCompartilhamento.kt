/*
 * Holds a list of AgrupamentoCliente, five strings and a list of Int codes, and converts them to
 * and from an Android Parcel. writeToParcel writes the fields in a fixed order, with each list
 * written as an int count followed by its items. The Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same order. Any field added, removed or
 * reordered on one side must be changed the same way on the other.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

data class DadosIntencaoCompartilhamento (
    @get:JvmName("listaAgrupamentoCliente") val listaAgrupamentoCliente: List<AgrupamentoCliente>,
    @get:JvmName("validadeConsentimento") val validadeConsentimento: String,
    @get:JvmName("cpf") val cpf: String,
    @get:JvmName("urlCallbackReceptor") val urlCallbackReceptor: String,
    private val urlIconeReceptor: String,
    @get:JvmName("nomeReceptor") val nomeReceptor: String,
    private val codigoAgrupamentosEscolhidos: List<Int>
    ): Parcelable{

    fun getListaAgrupamentoCliente ():List<AgrupamentoCliente> {
        return listaAgrupamentoCliente
    }

    fun getValidadeConsentimento (): String {
        return validadeConsentimento
    }

    fun getCpf (): String {
        return cpf
    }

    fun getUrlCallbackReceptor (): String {
        return urlCallbackReceptor
    }

    fun getNomeReceptor (): String {
        return nomeReceptor
    }


    /**
     * Each readString()!! throws NullPointerException if the parcel holds a null string at that
     * position.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<AgrupamentoCliente>().also {
            // Reads the count written by writeToParcel, then that many AgrupamentoCliente entries;
            // a count of 0 gives an empty list.
            var tamanhoListaAgrupamentoCliente = parcel.readInt();
            while(tamanhoListaAgrupamentoCliente-- != 0) it.add(AgrupamentoCliente.CREATOR.createFromParcel(parcel));
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<Int>().also {
            // Mirrors the last two writes, so the parcel data 2, 5, 9 becomes [5, 9].
            var tamanhoCodigoAgrupamentosEscolhidos = parcel.readInt();
            while(tamanhoCodigoAgrupamentosEscolhidos-- != 0) it.add(parcel.readInt())
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(listaAgrupamentoCliente.count())
        listaAgrupamentoCliente.forEach{ it.writeToParcel(parcel, 0) }
        parcel.writeString(validadeConsentimento)
        parcel.writeString(cpf)
        parcel.writeString(urlCallbackReceptor)
        parcel.writeString(urlIconeReceptor)
        parcel.writeString(nomeReceptor)
        // For example, the codes [5, 9] are written as the ints 2, 5, 9.
        parcel.writeInt(codigoAgrupamentosEscolhidos.count())
        codigoAgrupamentosEscolhidos.forEach{ parcel.writeInt(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DadosIntencaoCompartilhamento> {
        override fun createFromParcel(parcel: Parcel): DadosIntencaoCompartilhamento {
            return DadosIntencaoCompartilhamento(parcel)
        }

        override fun newArray(size: Int): Array<DadosIntencaoCompartilhamento?> {
            return arrayOfNulls(size)
        }
    }
}
