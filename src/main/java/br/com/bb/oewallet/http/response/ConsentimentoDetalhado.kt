/*
 * Holds a detailed view of one consent request: its state text, its creation and expiration
 * timestamps, the external users on both sides, the client software and a list of occurrences. The
 * class has no constructor parameters, and none of its members assigns a field, so every field
 * starts as null or 0. Only the three properties marked @get:JvmName have public setters, and the
 * two timestamps can be read but not written from outside. equals, hashCode and toString all walk
 * the same fourteen fields in the same order.
 */
package br.com.bb.oewallet.http.response

import java.util.ArrayList

class ConsentimentoDetalhado {
    private var codigoUnicoSolicitacaoRetorno: String? = null
    private var textoEstadoCompartilhamentoDado: String? = null
    var timestampCriacaoSolicitacao: String? = null
    private set
    var timestampExpiracaoSolicitacao: String? = null
    private set
    @get:JvmName("codigoChaveUsuarioExternoAtendente") var codigoChaveUsuarioExternoAtendente: String? = null
    @get:JvmName("nomeUsuarioExternoAtendente") var nomeUsuarioExternoAtendente: String? = null
    private var codigoChaveUsuarioExternoAtendido: String? = null
    private var nomeUsuarioExternoAtendido: String? = null
    private var nomeSoftwareCliente: String? = null
    private var indicadorContinuidade: String? = null
    /**
     * These counts default to 0 rather than null, so an instance that was never filled compares
     * and hashes them as 0.
     */
    private var quantidadeTextoEnderecoSoftwareCliente = 0
    private var quantidadeRegistro = 0
    private var textoEnderecoSoftwareCliente: String? = null
    /**
     * Null and an empty list are distinct. equals treats them as different, and hashCode
     * contributes 0 for null but 1 for an empty ArrayList.
     */
    @get:JvmName("listaOcorrencia") var listaOcorrencia: ArrayList<OcorrenciasConsensentimento>? = null

    /**
     * These explicit Java-style getters return the same values as the renamed property getters, so
     * Java callers can use both names.
     */
    fun getCodigoChaveUsuarioExternoAtendente(): String? = codigoChaveUsuarioExternoAtendente
    fun getNomeUsuarioExternoAtendente(): String? = nomeUsuarioExternoAtendente
    fun getListaOcorrencia(): ArrayList<OcorrenciasConsensentimento>? = listaOcorrencia


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConsentimentoDetalhado) return false
        // The occurrence list is compared with ArrayList.equals, which checks the size and then
        // each element in order, using the element type's own equals.
        return  codigoUnicoSolicitacaoRetorno == other.codigoUnicoSolicitacaoRetorno &&
                textoEstadoCompartilhamentoDado == other.textoEstadoCompartilhamentoDado &&
                timestampCriacaoSolicitacao == other.timestampCriacaoSolicitacao &&
                timestampExpiracaoSolicitacao == other.timestampExpiracaoSolicitacao &&
                codigoChaveUsuarioExternoAtendente == other.codigoChaveUsuarioExternoAtendente &&
                nomeUsuarioExternoAtendente == other.nomeUsuarioExternoAtendente &&
                codigoChaveUsuarioExternoAtendido == other.codigoChaveUsuarioExternoAtendido &&
                nomeUsuarioExternoAtendido == other.nomeUsuarioExternoAtendido &&
                nomeSoftwareCliente == other.nomeSoftwareCliente &&
                indicadorContinuidade == other.indicadorContinuidade &&
                quantidadeTextoEnderecoSoftwareCliente == other.quantidadeTextoEnderecoSoftwareCliente &&
                quantidadeRegistro == other.quantidadeRegistro &&
                textoEnderecoSoftwareCliente == other.textoEnderecoSoftwareCliente &&
                listaOcorrencia == other.listaOcorrencia
    }

    override fun hashCode(): Int {
        // Uses the same 31-based fold as Consentimento, in the field order of equals. The two Int
        // counts enter directly and every null contributes 0, so a fresh instance hashes to 0.
        var result = codigoUnicoSolicitacaoRetorno?.hashCode() ?: 0
        result = 31 * result + (textoEstadoCompartilhamentoDado?.hashCode() ?: 0)
        result = 31 * result + (timestampCriacaoSolicitacao?.hashCode() ?: 0)
        result = 31 * result + (timestampExpiracaoSolicitacao?.hashCode() ?: 0)
        result = 31 * result + (codigoChaveUsuarioExternoAtendente?.hashCode() ?: 0)
        result = 31 * result + (nomeUsuarioExternoAtendente?.hashCode() ?: 0)
        result = 31 * result + (codigoChaveUsuarioExternoAtendido?.hashCode() ?: 0)
        result = 31 * result + (nomeUsuarioExternoAtendido?.hashCode() ?: 0)
        result = 31 * result + (nomeSoftwareCliente?.hashCode() ?: 0)
        result = 31 * result + (indicadorContinuidade?.hashCode() ?: 0)
        result = 31 * result + quantidadeTextoEnderecoSoftwareCliente
        result = 31 * result + quantidadeRegistro
        result = 31 * result + (textoEnderecoSoftwareCliente?.hashCode() ?: 0)
        result = 31 * result + (listaOcorrencia?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The occurrence list prints through its own toString, so that part of the output depends
        // on the element type's toString.
        return "ConsentimentoDetalhado(" +
                "codigoUnicoSolicitacaoRetorno=$codigoUnicoSolicitacaoRetorno, " +
                "textoEstadoCompartilhamentoDado=$textoEstadoCompartilhamentoDado, " +
                "timestampCriacaoSolicitacao=$timestampCriacaoSolicitacao, " +
                "timestampExpiracaoSolicitacao=$timestampExpiracaoSolicitacao, " +
                "codigoChaveUsuarioExternoAtendente=$codigoChaveUsuarioExternoAtendente, " +
                "nomeUsuarioExternoAtendente=$nomeUsuarioExternoAtendente, " +
                "codigoChaveUsuarioExternoAtendido=$codigoChaveUsuarioExternoAtendido, " +
                "nomeUsuarioExternoAtendido=$nomeUsuarioExternoAtendido, " +
                "nomeSoftwareCliente=$nomeSoftwareCliente, " +
                "indicadorContinuidade=$indicadorContinuidade, " +
                "quantidadeTextoEnderecoSoftwareCliente=$quantidadeTextoEnderecoSoftwareCliente, " +
                "quantidadeRegistro=$quantidadeRegistro, " +
                "textoEnderecoSoftwareCliente=$textoEnderecoSoftwareCliente, " +
                "listaOcorrencia=$listaOcorrencia" +
                ")"
    }


}
