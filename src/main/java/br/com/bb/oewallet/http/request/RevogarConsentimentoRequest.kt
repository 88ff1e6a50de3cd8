/*
 * Holds the seven values of a consent revocation request and lets Android pass it between
 * components through a Parcel. The Parcel constructor and writeToParcel must handle the fields in
 * the same order and types: two Ints, then five Strings. The CREATOR companion links that
 * constructor to the Parcelable framework. Since this is a plain class rather than a data class,
 * equals, hashCode and toString are written out by hand over all seven fields.
 */
package br.com.bb.oewallet.http.request

import android.os.Parcel
import android.os.Parcelable

/**
 * All seven fields are private and non-null, so the only ways to read them from outside are the
 * Parcel, equals, hashCode and toString.
 */
class RevogarConsentimentoRequest(
    private val numeroMarcaParticipanteOpenbanking: Int,
    private val numeroSequencialAutorizacaoCompartilhamento: Int,
    private val timestampAutenticacaoUsuarioCanal: String,
    private val textoInternetProtocolUsuarioCanal: String,
    private val textoIdentificadorCorrelacao: String,
    private val textoDescricaoAgenteCanalUsuario: String,
    private val timestampDataHoraUltimoEventoEstadoAutorizacao: String
) : Parcelable {

    /**
     * Reads the values back in exactly the order writeToParcel wrote them. Each !! throws
     * NullPointerException if a String slot holds null, so a parcel with a different layout fails
     * here instead of producing a half-filled object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write order is the Parcel layout, so any reordering or new field needs the same
        // change in the Parcel constructor.
        parcel.writeInt(numeroMarcaParticipanteOpenbanking)
        parcel.writeInt(numeroSequencialAutorizacaoCompartilhamento)
        parcel.writeString(timestampAutenticacaoUsuarioCanal)
        parcel.writeString(textoInternetProtocolUsuarioCanal)
        parcel.writeString(textoIdentificadorCorrelacao)
        parcel.writeString(textoDescricaoAgenteCanalUsuario)
        parcel.writeString(timestampDataHoraUltimoEventoEstadoAutorizacao)
    }

    override fun describeContents(): Int {
        // Zero declares that the parcel carries no file descriptors.
        return 0
    }

    override fun equals(other: Any?): Boolean {
        // The identity check short-circuits; otherwise every field must match, in the same order
        // as hashCode combines them.
        if (this === other) return true
        if (other !is RevogarConsentimentoRequest) return false

        if (numeroMarcaParticipanteOpenbanking != other.numeroMarcaParticipanteOpenbanking) return false
        if (numeroSequencialAutorizacaoCompartilhamento != other.numeroSequencialAutorizacaoCompartilhamento) return false
        if (timestampAutenticacaoUsuarioCanal != other.timestampAutenticacaoUsuarioCanal) return false
        if (textoInternetProtocolUsuarioCanal != other.textoInternetProtocolUsuarioCanal) return false
        if (textoIdentificadorCorrelacao != other.textoIdentificadorCorrelacao) return false
        if (textoDescricaoAgenteCanalUsuario != other.textoDescricaoAgenteCanalUsuario) return false
        if (timestampDataHoraUltimoEventoEstadoAutorizacao != other.timestampDataHoraUltimoEventoEstadoAutorizacao) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from the first Int and then folds in each field as 31 * result + value.
        // For example, 2 and 5 give 31 * 2 + 5 = 67 before the Strings are added. Int overflow
        // simply wraps around.
        var result = numeroMarcaParticipanteOpenbanking
        result = 31 * result + numeroSequencialAutorizacaoCompartilhamento
        result = 31 * result + timestampAutenticacaoUsuarioCanal.hashCode()
        result = 31 * result + textoInternetProtocolUsuarioCanal.hashCode()
        result = 31 * result + textoIdentificadorCorrelacao.hashCode()
        result = 31 * result + textoDescricaoAgenteCanalUsuario.hashCode()
        result = 31 * result + timestampDataHoraUltimoEventoEstadoAutorizacao.hashCode()
        return result
    }


    override fun toString(): String {
        // Prints every field's raw value, including the IP text and timestamps.
        return "RevogarConsentimentoRequest(" +
                "numeroMarcaParticipanteOpenbanking=$numeroMarcaParticipanteOpenbanking, " +
                "numeroSequencialAutorizacaoCompartilhamento=$numeroSequencialAutorizacaoCompartilhamento, " +
                "timestampAutenticacaoUsuarioCanal=$timestampAutenticacaoUsuarioCanal, " +
                "textoInternetProtocolUsuarioCanal=$textoInternetProtocolUsuarioCanal, " +
                "textoIdentificadorCorrelacao=$textoIdentificadorCorrelacao, " +
                "textoDescricaoAgenteCanalUsuario=$textoDescricaoAgenteCanalUsuario, " +
                "timestampDataHoraUltimoEventoEstadoAutorizacao=$timestampDataHoraUltimoEventoEstadoAutorizacao)"
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when it rebuilds the object.
     */
    companion object CREATOR : Parcelable.Creator<RevogarConsentimentoRequest> {
        override fun createFromParcel(parcel: Parcel): RevogarConsentimentoRequest {
            return RevogarConsentimentoRequest(parcel)
        }

        override fun newArray(size: Int): Array<RevogarConsentimentoRequest?> {
            // Slots start as null, and the framework fills them with createFromParcel.
            return arrayOfNulls(size)
        }
    }
}
