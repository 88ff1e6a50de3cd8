/*
 * Holds the fields of a registration response as read-only constructor values and lets the object
 * cross an Android Parcel. Equality, hashing and the text form are written out by hand over all
 * fifteen fields, so adding a field means editing each of those three methods as well.
 * writeToParcel and CREATOR.createFromParcel form a pair that must walk the fields in the same
 * order with the same Int or String calls. The permission list travels as a count followed by each
 * AgrupamentoPermissao in its own parcel form.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Only quantidadeErro, the two numero fields and the approval URL text are public; the other
 * values can be reached only through equals, hashCode, toString and the parcel.
 * quantidadeTextoUniversalResourceLocatorAprovacaoAcessoParticipante is a String despite its name
 * and is parcelled with writeString.
 */
class RegistrarResponse(
    val quantidadeErro: Int,
    private val quantidadeConteudoDetalheErro: Int,
    private val textoIdentificadorCorrelacao: String,
    val numeroMarcaParticipanteOpenbanking: Int,
    val numeroSequencialAutorizacaoCompartilhamento: Int,
    private val nomeMarcaParticipanteOpenbanking: String,
    private val timestampCriacaoAutorizacao: String,
    private val textoIdentificadorEstadoAutorizacaoCompartilhamento: String,
    private val timestampEstadoAutorizacaoCompartilhamento: String,
    private val timestampValidadeAutorizacao: String,
    private val quantidadeTextoUniversalResourceLocatorAprovacaoAcessoParticipante: String,
    private val quantidadeAgrupamentoPermissao: Int,
    private val textoConteudoDetalheErro: String,
    val textoUniversalResourceLocatorAprovacaoAcessoParticipante: String,
    private val listaAgrupamentoPermissao: List<AgrupamentoPermissao>
) : Parcelable {
    /**
     * Zero marks the written parcel as holding no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {

        // The same reference short-circuits to true. Otherwise the type check rejects null and
        // other classes before each field is compared, and the list is compared with ordered,
        // element-by-element List equality.
        if (this !== other) {
            if (other !is RegistrarResponse) return false

            return this.quantidadeErro == other.quantidadeErro &&
                    this.quantidadeConteudoDetalheErro == other.quantidadeConteudoDetalheErro &&
                    this.textoIdentificadorCorrelacao == other.textoIdentificadorCorrelacao &&
                    this.numeroMarcaParticipanteOpenbanking == other.numeroMarcaParticipanteOpenbanking &&
                    this.numeroSequencialAutorizacaoCompartilhamento == other.numeroSequencialAutorizacaoCompartilhamento &&
                    this.nomeMarcaParticipanteOpenbanking == other.nomeMarcaParticipanteOpenbanking &&
                    this.timestampCriacaoAutorizacao == other.timestampCriacaoAutorizacao &&
                    this.textoIdentificadorEstadoAutorizacaoCompartilhamento == other.textoIdentificadorEstadoAutorizacaoCompartilhamento &&
                    this.timestampEstadoAutorizacaoCompartilhamento == other.timestampEstadoAutorizacaoCompartilhamento &&
                    this.timestampValidadeAutorizacao == other.timestampValidadeAutorizacao &&
                    this.quantidadeTextoUniversalResourceLocatorAprovacaoAcessoParticipante == other.quantidadeTextoUniversalResourceLocatorAprovacaoAcessoParticipante &&
                    this.quantidadeAgrupamentoPermissao == other.quantidadeAgrupamentoPermissao &&
                    this.textoConteudoDetalheErro == other.textoConteudoDetalheErro &&
                    this.textoUniversalResourceLocatorAprovacaoAcessoParticipante == other.textoUniversalResourceLocatorAprovacaoAcessoParticipante &&
                    this.listaAgrupamentoPermissao == other.listaAgrupamentoPermissao

        } else return true
    }

    override fun hashCode(): Int {

        // Seeds the hash with the first Int and folds in each field with the usual 31 multiplier;
        // Int overflow wraps silently, which only scrambles bits. Every field used in equals feeds
        // the hash, so equal objects keep equal hashes. Example: quantidadeErro 1 and
        // quantidadeConteudoDetalheErro 2 give 1 * 31 + 2 = 33 after the second step.
        var hash = quantidadeErro
        hash = hash * 31 + quantidadeConteudoDetalheErro
        hash = hash * 31 + textoIdentificadorCorrelacao.hashCode()
        hash = hash * 31 + numeroMarcaParticipanteOpenbanking
        hash = hash * 31 + numeroSequencialAutorizacaoCompartilhamento
        hash = hash * 31 + nomeMarcaParticipanteOpenbanking.hashCode()
        hash = hash * 31 + timestampCriacaoAutorizacao.hashCode()
        hash = hash * 31 + textoIdentificadorEstadoAutorizacaoCompartilhamento.hashCode()
        hash = hash * 31 + timestampEstadoAutorizacaoCompartilhamento.hashCode()
        hash = hash * 31 + timestampValidadeAutorizacao.hashCode()
        hash = hash * 31 + quantidadeTextoUniversalResourceLocatorAprovacaoAcessoParticipante.hashCode()
        hash = hash * 31 + quantidadeAgrupamentoPermissao
        hash = hash * 31 + textoConteudoDetalheErro.hashCode()
        hash = hash * 31 + textoUniversalResourceLocatorAprovacaoAcessoParticipante.hashCode()
        hash = hash * 31 + listaAgrupamentoPermissao.hashCode()

        return hash
    }

    override fun toString(): String {
        return "RegistrarResponse(quantidadeErro=$quantidadeErro, " +
                "quantidadeConteudoDetalheErro=$quantidadeConteudoDetalheErro, " +
                "textoIdentificadorCorrelacao=$textoIdentificadorCorrelacao, " +
                "numeroMarcaParticipanteOpenbanking=$numeroMarcaParticipanteOpenbanking, " +
                "numeroSequencialAutorizacaoCompartilhamento=$numeroSequencialAutorizacaoCompartilhamento, " +
                "nomeMarcaParticipanteOpenbanking=$nomeMarcaParticipanteOpenbanking, " +
                "timestampCriacaoAutorizacao=$timestampCriacaoAutorizacao, " +
                "textoIdentificadorEstadoAutorizacaoCompartilhamento=$textoIdentificadorEstadoAutorizacaoCompartilhamento, " +
                "timestampEstadoAutorizacaoCompartilhamento=$timestampEstadoAutorizacaoCompartilhamento, " +
                "timestampValidadeAutorizacao=$timestampValidadeAutorizacao, " +
                "quantidadeTextoUniversalResourceLocatorAprovacaoAcessoParticipante=$quantidadeTextoUniversalResourceLocatorAprovacaoAcessoParticipante, " +
                "quantidadeAgrupamentoPermissao=$quantidadeAgrupamentoPermissao, " +
                "textoConteudoDetalheErro=$textoConteudoDetalheErro, " +
                "textoUniversalResourceLocatorAprovacaoAcessoParticipante=$textoUniversalResourceLocatorAprovacaoAcessoParticipante, " +
                "listaAgrupamentoPermissao=$listaAgrupamentoPermissao)"
    }

    /**
     * The write order is the wire format: Int, Int, String, Int, Int, six Strings, Int, two
     * Strings, then the list. createFromParcel reads by position, so swapping any two lines here
     * shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(quantidadeErro)
        parcel.writeInt(quantidadeConteudoDetalheErro)
        parcel.writeString(textoIdentificadorCorrelacao)
        parcel.writeInt(numeroMarcaParticipanteOpenbanking)
        parcel.writeInt(numeroSequencialAutorizacaoCompartilhamento)
        parcel.writeString(nomeMarcaParticipanteOpenbanking)
        parcel.writeString(timestampCriacaoAutorizacao)
        parcel.writeString(textoIdentificadorEstadoAutorizacaoCompartilhamento)
        parcel.writeString(timestampEstadoAutorizacaoCompartilhamento)
        parcel.writeString(timestampValidadeAutorizacao)
        parcel.writeString(quantidadeTextoUniversalResourceLocatorAprovacaoAcessoParticipante)
        parcel.writeInt(quantidadeAgrupamentoPermissao)
        parcel.writeString(textoConteudoDetalheErro)
        parcel.writeString(textoUniversalResourceLocatorAprovacaoAcessoParticipante)

        // The size prefix tells the reader how many elements follow, and an empty list writes just
        // 0. Each element is written with flags 0 rather than the incoming flags.
        parcel.writeInt(listaAgrupamentoPermissao.size)
        for (r: AgrupamentoPermissao in listaAgrupamentoPermissao) {
            r.writeToParcel(parcel, 0)
        }
    }

    /**
     * Android finds the creator through the static field named CREATOR, which a companion object
     * of that name provides.
     */
    companion object CREATOR : Parcelable.Creator<RegistrarResponse> {
        /**
         * Reads mirror writeToParcel's order by position. Each !! turns a null String read into a
         * NullPointerException instead of letting null reach the non-null constructor parameters.
         */
        override fun createFromParcel(parcel: Parcel): RegistrarResponse {
            return RegistrarResponse(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                mutableListOf<AgrupamentoPermissao>().apply {
                    // The range is built once, so the count is read a single time before any
                    // element. A count of 2 reads exactly two AgrupamentoPermissao entries in the
                    // order they were written.
                    for (i in 0 until parcel.readInt()){
                        add(AgrupamentoPermissao.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        /**
         * Returns a null-filled array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<RegistrarResponse?> {
            return arrayOfNulls(size)
        }
    }
}
