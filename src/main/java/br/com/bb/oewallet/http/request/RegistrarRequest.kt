/*
 * Packs a registration request into an Android Parcel and unpacks it again. writeToParcel writes
 * the fields in constructor order, and CREATOR.createFromParcel reads them back in that same
 * order. Each AgrupamentoPermissao is rebuilt through its own CREATOR on the same parcel. The
 * parcel's read position is the only link between the two sides.
 */
package br.com.bb.oewallet.http.request

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcel layout is four strings, an Int, two Longs, an Int, three strings, the stored quantity,
 * then the list size and its items, then two strings. Reader and writer carry no field tags, so this order and each
 * type must match on both sides.
 */
data class RegistrarRequest(
    private val timestampAutenticacaoUsuarioCanal: String,
    private val textoInternetProtocolUsuarioCanal: String,
    private val textoIdentificadorCorrelacao: String,
    private val textoDescricaoAgenteCanalUsuario: String,
    private val numeroMarcaParticipanteOpenbanking: Int,
    private val numeroCpfPessoa: Long,
    private val numeroCadastroNacPessoasJuridicasCompanhiaPessoa: Long,
    private val codigoTipoFinalidadeCompartilhamento: Int,
    private val timestampValidadeAutorizacao: String,
    private val textoReferenciaEstadoCanal: String,
    private val textoUniversalResourceLocatorComunicacaoCanal: String,
    private val quantidadeAgrupamentoPermissao: Int,
    private val listaAgrupamentoPermissao: List<AgrupamentoPermissao>,
    private val codigoTipoEsquemaAnonimizacao: String,
    private val urlDominioRedirecionamento: String
) : Parcelable {

    /**
     * Android looks up a static field named CREATOR when it unparcels this type, and this
     * companion object is that field.
     */
    companion object CREATOR : Parcelable.Creator<RegistrarRequest> {
        override fun createFromParcel(parcel: Parcel): RegistrarRequest {
            // Arguments are positional, so each read fills the constructor parameter at the same
            // index. Each readString is asserted non-null with !!, which throws if that slot holds
            // a null string.
            return RegistrarRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                mutableListOf<AgrupamentoPermissao>().apply {
                    // Items are stored without class names, preceded by their count
                    for (i in 0 until parcel.readInt()) {
                        // Each item reads its own fields starting at the current parcel position.
                        // An AgrupamentoPermissao that reads more or fewer bytes than it writes
                        // therefore shifts the two trailing strings.
                        add(AgrupamentoPermissao.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RegistrarRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(timestampAutenticacaoUsuarioCanal)
        parcel.writeString(textoInternetProtocolUsuarioCanal)
        parcel.writeString(textoIdentificadorCorrelacao)
        parcel.writeString(textoDescricaoAgenteCanalUsuario)
        parcel.writeInt(numeroMarcaParticipanteOpenbanking)
        parcel.writeLong(numeroCpfPessoa)
        parcel.writeLong(numeroCadastroNacPessoasJuridicasCompanhiaPessoa)
        parcel.writeInt(codigoTipoFinalidadeCompartilhamento)
        parcel.writeString(timestampValidadeAutorizacao)
        parcel.writeString(textoReferenciaEstadoCanal)
        parcel.writeString(textoUniversalResourceLocatorComunicacaoCanal)
        parcel.writeInt(quantidadeAgrupamentoPermissao)
        // The actual list size is written apart from quantidadeAgrupamentoPermissao, so the two
        // values can differ. For example, a quantity of 3 with 2 items writes 3, then 2, then the
        // two items, and reading restores exactly that.
        parcel.writeInt(listaAgrupamentoPermissao.size)
        listaAgrupamentoPermissao.forEach {
            // Each item gets 0 as its flags rather than the flags passed to this call.
            it.writeToParcel(parcel, 0)
        }
        parcel.writeString(codigoTipoEsquemaAnonimizacao)
        parcel.writeString(urlDominioRedirecionamento)
    }

    /**
     * Returning 0 reports that the parcel holds no special contents, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
