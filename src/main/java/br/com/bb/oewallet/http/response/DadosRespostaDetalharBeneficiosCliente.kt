/*
 * Describes a client benefit with three nullable strings, two ints, a selected ListaAtributo and a
 * list of ListaAtributoBeneficio, and converts it to and from an Android Parcel. Every constructor
 * parameter has a default, so the class can be created with no arguments. readString is used
 * without !!, so a null string survives the round trip.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

class DadosRespostaDetalharBeneficiosCliente(
    val codigoCupomBeneficioCliente: String? = "",
    val textoDescricaoBeneficio: String? = "",
    val dataFimVigenciaBeneficio: String? = "",
    private var codigoDocumentoGed: Int = 0,
    private var quantidadeOcorrenciaLista: Int = 0,
    var selecionado: ListaAtributo = ListaAtributo(),
    val listaAtributo: ArrayList<ListaAtributoBeneficio> = arrayListOf())
    : Parcelable {

    /**
     * The read order is string, string, string, int, int, then selecionado, then the counted list,
     * matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            ListaAtributo.createFromParcel(parcel),
            arrayListOf<ListaAtributoBeneficio>().also{
                // A count of 0 leaves listaAtributo as an empty ArrayList.
                var tamanho = parcel.readInt()
                while(tamanho-- != 0) it.add(ListaAtributoBeneficio.createFromParcel(parcel))
            })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(codigoCupomBeneficioCliente)
        parcel.writeString(textoDescricaoBeneficio)
        parcel.writeString(dataFimVigenciaBeneficio)
        parcel.writeInt(codigoDocumentoGed)
        parcel.writeInt(quantidadeOcorrenciaLista)
        // selecionado is written before the list, so the constructor must read it with
        // ListaAtributo.createFromParcel at the same position.
        selecionado.writeToParcel(parcel, 0)
        parcel.writeInt(listaAtributo.count())
        listaAtributo.forEach{ it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DadosRespostaDetalharBeneficiosCliente> {
        override fun createFromParcel(parcel: Parcel): DadosRespostaDetalharBeneficiosCliente {
            return DadosRespostaDetalharBeneficiosCliente(parcel)
        }

        override fun newArray(size: Int): Array<DadosRespostaDetalharBeneficiosCliente?> {
            return arrayOfNulls(size)
        }
    }
}
