/*
 * Flattens a sixteen-field request into an Android Parcel and rebuilds it. Strings, ints and one
 * Long go in a fixed sequence, then a list stored as its length followed by each element, then two
 * trailing strings. Parcel data carries no field names, so CREATOR.createFromParcel must follow
 * writeToParcel exactly. Each list element is written and read through PermissaoAgrupamento's own
 * writeToParcel and CREATOR, which makes that class's layout part of this one.
 */
package br.com.bb.oewallet.http.request

import android.os.Parcel
import android.os.Parcelable

data class AlterarConsentimentoRequest(
    private val timestampAutenticacaoUsuarioCanal: String,
    private val textoInternetProtocolUsuarioCanal: String,
    private val textoIdentificadorCorrelacao: String,
    private val textoDescricaoAgenteCanalUsuario: String,
    private val numeroMarcaParticipanteOpenbanking: Int,
    private val numeroSequencialAutorizacaoCompartilhamentoOriginal: Int,
    private val numeroCpfPessoa: Long,
    private val numeroCadastroNacPessoasJuridicasCompanhiaPessoa: Int,
    private val codigoTipoFinalidadeCompartilhamento: Int,
    private val timestampValidadeAutorizacao: String,
    private val textoReferenciaEstadoCanal: String,
    private val textoUniversalResourceLocatorComunicacaoCanal: String,
    private val quantidadeAgrupamentoPermissao: Int,
    private val listaAgrupamentoPermissao: List<PermissaoAgrupamento>,
    private val indicadorRenovacaoAutorizacao: String,
    private val urlRetorno: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(timestampAutenticacaoUsuarioCanal)
        parcel.writeString(textoInternetProtocolUsuarioCanal)
        parcel.writeString(textoIdentificadorCorrelacao)
        parcel.writeString(textoDescricaoAgenteCanalUsuario)
        parcel.writeInt(numeroMarcaParticipanteOpenbanking)
        parcel.writeInt(numeroSequencialAutorizacaoCompartilhamentoOriginal)
        // This is the only Long. A writeLong must be met by readLong, or every later value is read
        // from the wrong position.
        parcel.writeLong(numeroCpfPessoa)
        parcel.writeInt(numeroCadastroNacPessoasJuridicasCompanhiaPessoa)
        parcel.writeInt(codigoTipoFinalidadeCompartilhamento)
        parcel.writeString(timestampValidadeAutorizacao)
        parcel.writeString(textoReferenciaEstadoCanal)
        parcel.writeString(textoUniversalResourceLocatorComunicacaoCanal)
        // This count is stored as its own value and is not used to rebuild the list; the list's
        // actual size is written next.
        parcel.writeInt(quantidadeAgrupamentoPermissao)
        // The list goes in as its size and then each element inline, with no per-item marker. For
        // example, two elements give 2 followed by both element payloads, and an empty list writes
        // just 0.
        parcel.writeInt(listaAgrupamentoPermissao.size)
        // Each element receives flags 0, whatever flags this call was given.
        listaAgrupamentoPermissao.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(indicadorRenovacaoAutorizacao)
        parcel.writeString(urlRetorno)
    }

    companion object CREATOR : Parcelable.Creator<AlterarConsentimentoRequest> {
        override fun createFromParcel(parcel: Parcel): AlterarConsentimentoRequest {
            // Each readString is unwrapped with !!, which throws NullPointerException if the
            // Parcel holds a null string at that position.
            val timestampAutenticacaoUsuarioCanal = parcel.readString()!!
            val textoInternetProtocolUsuarioCanal = parcel.readString()!!
            val textoIdentificadorCorrelacao = parcel.readString()!!
            val textoDescricaoAgenteCanalUsuario = parcel.readString()!!
            val numeroMarcaParticipanteOpenbanking = parcel.readInt()
            val numeroSequencialAutorizacaoCompartilhamentoOriginal = parcel.readInt()
            val numeroCpfPessoa = parcel.readLong()
            val numeroCadastroNacPessoasJuridicasCompanhiaPessoa = parcel.readInt()
            val codigoTipoFinalidadeCompartilhamento = parcel.readInt()
            val timestampValidadeAutorizacao = parcel.readString()!!
            val textoReferenciaEstadoCanal = parcel.readString()!!
            val textoUniversalResourceLocatorComunicacaoCanal = parcel.readString()!!
            val quantidadeAgrupamentoPermissao = parcel.readInt()
            // This length drives the loop below, so it must be read right after
            // quantidadeAgrupamentoPermissao, as written.
            val tamanhoListaAgrupamentoPermissao = parcel.readInt()
            val listaAgrupamentoPermissao = mutableListOf<PermissaoAgrupamento>()

            // Each pass consumes one element's data; with a length of 0 the loop never runs and
            // the list stays empty.
            for (i in 0 until tamanhoListaAgrupamentoPermissao) {
                listaAgrupamentoPermissao.add(PermissaoAgrupamento.CREATOR.createFromParcel(parcel))
            }

            // The last two strings are read inside the argument list. Kotlin evaluates arguments
            // in the order they appear, so indicadorRenovacaoAutorizacao is read before
            // urlRetorno, matching writeToParcel. Swapping those two lines would swap the values.
            return AlterarConsentimentoRequest(
                timestampAutenticacaoUsuarioCanal = timestampAutenticacaoUsuarioCanal,
                textoInternetProtocolUsuarioCanal = textoInternetProtocolUsuarioCanal,
                textoIdentificadorCorrelacao = textoIdentificadorCorrelacao,
                textoDescricaoAgenteCanalUsuario = textoDescricaoAgenteCanalUsuario,
                numeroMarcaParticipanteOpenbanking = numeroMarcaParticipanteOpenbanking,
                numeroSequencialAutorizacaoCompartilhamentoOriginal = numeroSequencialAutorizacaoCompartilhamentoOriginal,
                numeroCpfPessoa = numeroCpfPessoa,
                numeroCadastroNacPessoasJuridicasCompanhiaPessoa = numeroCadastroNacPessoasJuridicasCompanhiaPessoa,
                codigoTipoFinalidadeCompartilhamento = codigoTipoFinalidadeCompartilhamento,
                timestampValidadeAutorizacao = timestampValidadeAutorizacao,
                textoReferenciaEstadoCanal = textoReferenciaEstadoCanal,
                textoUniversalResourceLocatorComunicacaoCanal = textoUniversalResourceLocatorComunicacaoCanal,
                quantidadeAgrupamentoPermissao = quantidadeAgrupamentoPermissao,
                listaAgrupamentoPermissao = listaAgrupamentoPermissao,
                indicadorRenovacaoAutorizacao = parcel.readString()!!,
                urlRetorno = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AlterarConsentimentoRequest?> {
            return arrayOfNulls(size)
        }
    }
}
