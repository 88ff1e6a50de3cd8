/*
 * Packs a consent-renewal request into an Android Parcel and rebuilds it in createFromParcel. It
 * carries channel and person data, the original authorization sequence number and a renewal
 * indicator. Both methods walk the fields in constructor order and share no state except the
 * parcel's position.
 */
package br.com.bb.oewallet.http.request

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcel layout is four strings, two Ints, a Long, two Ints, then six strings. With no field
 * tags, changing the order or width of one field on only one side shifts every later value.
 */
data class RenovarConsentimentoRequest(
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
    private val dataHoraUltimoEventoEstadoAutorizacao: String,
    private val indicadorRenovacaoAutorizacao: String,
    private val urlRetorno: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<RenovarConsentimentoRequest> {
        override fun createFromParcel(parcel: Parcel): RenovarConsentimentoRequest {
            // The first two Int reads sit next to each other, so swapping their order on one side
            // would not throw. The values would silently trade places:
            // numeroMarcaParticipanteOpenbanking 10 and the original sequence 7 would come back as
            // 7 and 10.
            return RenovarConsentimentoRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of nulls of the requested size, which Parcel fills when it reads typed
         * arrays of this class.
         */
        override fun newArray(size: Int): Array<RenovarConsentimentoRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(timestampAutenticacaoUsuarioCanal)
        parcel.writeString(textoInternetProtocolUsuarioCanal)
        parcel.writeString(textoIdentificadorCorrelacao)
        parcel.writeString(textoDescricaoAgenteCanalUsuario)
        parcel.writeInt(numeroMarcaParticipanteOpenbanking)
        parcel.writeInt(numeroSequencialAutorizacaoCompartilhamentoOriginal)
        parcel.writeLong(numeroCpfPessoa)
        // numeroCadastroNacPessoasJuridicasCompanhiaPessoa is an Int here, taking 4 bytes, unlike
        // the Long in RegistrarRequest. The reader must use readInt at this slot.
        parcel.writeInt(numeroCadastroNacPessoasJuridicasCompanhiaPessoa)
        parcel.writeInt(codigoTipoFinalidadeCompartilhamento)
        parcel.writeString(timestampValidadeAutorizacao)
        parcel.writeString(textoReferenciaEstadoCanal)
        parcel.writeString(textoUniversalResourceLocatorComunicacaoCanal)
        parcel.writeString(dataHoraUltimoEventoEstadoAutorizacao)
        parcel.writeString(indicadorRenovacaoAutorizacao)
        parcel.writeString(urlRetorno)
    }

    /**
     * Returning 0 reports that the parcel holds no file descriptors or other special contents.
     */
    override fun describeContents(): Int {
        return 0
    }
}
