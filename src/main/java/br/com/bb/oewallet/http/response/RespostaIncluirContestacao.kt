/*
 * Holds the reply to an incluir-contestação request in eleven private fields, and outside code can
 * read only numeroAtendimentoOcorrencia. Nothing in the class assigns the fields after their
 * initializers, so a new instance has null strings and zero numbers. equals, hashCode and toString
 * each use all eleven fields in the order they are declared, so objects that are equal also
 * produce equal hashes.
 */
package br.com.bb.oewallet.http.response

class RespostaIncluirContestacao {

    private var textoSiglaSistemaMensagem: String? = null
    private var codigoRetornoPrograma: Int = 0
    private var textoProgramaErro: String? = null
    private var textoMensagemErro: String? = null
    private var textoPosicaoErroPrograma: Int = 0
    private var codigoTipoRetornoPrograma: Int = 0
    private var textoAtributoMensagem: String? = null
    private var textoIdentificacaoAlternativaMensagem: String? = null
    private var codigoOcorrenciaCartao: Long = 0
    /**
     * This is the only field that outside code can read, and its private setter keeps outside code
     * from changing it; it starts at 0.
     */
    var numeroAtendimentoOcorrencia: Long = 0
        private set
    private var codigoMotivoOcorrenciaTransacao: Int = 0

    /**
     * Returns false at the first field that differs. Kotlin classes are final by default, so the
     * is-check also rejects every other class.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is RespostaIncluirContestacao -> false
        textoSiglaSistemaMensagem != other.textoSiglaSistemaMensagem -> false
        codigoRetornoPrograma != other.codigoRetornoPrograma -> false
        textoProgramaErro != other.textoProgramaErro -> false
        textoMensagemErro != other.textoMensagemErro -> false
        textoPosicaoErroPrograma != other.textoPosicaoErroPrograma -> false
        codigoTipoRetornoPrograma != other.codigoTipoRetornoPrograma -> false
        textoAtributoMensagem != other.textoAtributoMensagem -> false
        textoIdentificacaoAlternativaMensagem != other.textoIdentificacaoAlternativaMensagem -> false
        codigoOcorrenciaCartao != other.codigoOcorrenciaCartao -> false
        numeroAtendimentoOcorrencia != other.numeroAtendimentoOcorrencia -> false
        codigoMotivoOcorrenciaTransacao != other.codigoMotivoOcorrenciaTransacao -> false
        else -> true
    }

    /**
     * Combines the fields into a base-31 polynomial that wraps around on Int overflow. A null
     * string adds 0, an Int field adds its own value, and a Long field adds Long.hashCode, which
     * XORs its high and low 32 bits; when every field holds its default, the result is 0.
     */
    override fun hashCode(): Int {
        var result = textoSiglaSistemaMensagem?.hashCode() ?: 0
        result = 31 * result + codigoRetornoPrograma
        result = 31 * result + (textoProgramaErro?.hashCode() ?: 0)
        result = 31 * result + (textoMensagemErro?.hashCode() ?: 0)
        result = 31 * result + textoPosicaoErroPrograma
        result = 31 * result + codigoTipoRetornoPrograma
        result = 31 * result + (textoAtributoMensagem?.hashCode() ?: 0)
        result = 31 * result + (textoIdentificacaoAlternativaMensagem?.hashCode() ?: 0)
        result = 31 * result + codigoOcorrenciaCartao.hashCode()
        result = 31 * result + numeroAtendimentoOcorrencia.hashCode()
        result = 31 * result + codigoMotivoOcorrenciaTransacao
        return result
    }

    /**
     * Prints every field, including the error texts and codes, so the output shows everything the
     * reply held.
     */
    override fun toString(): String {
        return "RespostaIncluirContestacao(textoSiglaSistemaMensagem=$textoSiglaSistemaMensagem, " +
                "codigoRetornoPrograma=$codigoRetornoPrograma, textoProgramaErro=$textoProgramaErro, " +
                "textoMensagemErro=$textoMensagemErro, textoPosicaoErroPrograma=$textoPosicaoErroPrograma, " +
                "codigoTipoRetornoPrograma=$codigoTipoRetornoPrograma, textoAtributoMensagem=$textoAtributoMensagem, " +
                "textoIdentificacaoAlternativaMensagem=$textoIdentificacaoAlternativaMensagem, " +
                "codigoOcorrenciaCartao=$codigoOcorrenciaCartao, numeroAtendimentoOcorrencia=$numeroAtendimentoOcorrencia, " +
                "codigoMotivoOcorrenciaTransacao=$codigoMotivoOcorrenciaTransacao)"
    }
}
