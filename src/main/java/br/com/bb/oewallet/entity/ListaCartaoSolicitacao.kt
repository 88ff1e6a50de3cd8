/*
 * Holds one card request record as a plain value object: thirteen fields that all default to zero
 * or null and are compared, hashed and printed together. Every constructor parameter has a
 * default, so Kotlin also offers a no-argument constructor, and callers can pass only the fields
 * they have. Only codigoEstadoSolicitacao, nomeCliente and dataSolicitacaoCartao can be read from
 * outside; the other fields stay private but still take part in equality, the hash and the text
 * form.
 */
package br.com.bb.oewallet.entity

class ListaCartaoSolicitacao(
        private val codigoProduto: Int = 0,
        private val codigoModalidade: Int = 0,
        private val codigoSubModalidade: Int = 0,
        private val codigoAdministradorCartao:Int = 0,
        val codigoEstadoSolicitacao:Int = 0,
        private val numeroSolicitacaoPersonalizacao:Int = 0,
        private val codigoImagem:Int = 0,
        private val codigoClientePortador:Int = 0,
        val nomeCliente:String? = null,
        private val codigoConjuntoImagem:Int = 0,
        private val codigoEstadoEmissao:Int = 0,
        val dataSolicitacaoCartao:String? = null,
        private val textoRastreamento:String? = null
)
{
    /**
     * Two instances are equal only when all thirteen fields match, private ones included, so
     * records that share the same visible name, state and date can still differ.
     * dataSolicitacaoCartao is compared as text, so one date written in two formats counts as two
     * different values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListaCartaoSolicitacao) return false

        if (codigoProduto != other.codigoProduto) return false
        if (codigoModalidade != other.codigoModalidade) return false
        if (codigoSubModalidade != other.codigoSubModalidade) return false
        if (codigoAdministradorCartao != other.codigoAdministradorCartao) return false
        if (codigoEstadoSolicitacao != other.codigoEstadoSolicitacao) return false
        if (numeroSolicitacaoPersonalizacao != other.numeroSolicitacaoPersonalizacao) return false
        if (codigoImagem != other.codigoImagem) return false
        if (codigoClientePortador != other.codigoClientePortador) return false
        if (nomeCliente != other.nomeCliente) return false
        if (codigoConjuntoImagem != other.codigoConjuntoImagem) return false
        if (codigoEstadoEmissao != other.codigoEstadoEmissao) return false
        if (dataSolicitacaoCartao != other.dataSolicitacaoCartao) return false
        if (textoRastreamento != other.textoRastreamento) return false

        return true
    }

    /**
     * Folds each field into the result in the same order that equals checks them. Each step
     * multiplies by 31 before adding the next value, a null string adds 0, and Int overflow wraps
     * without error. For example, codigoProduto 1 and codigoModalidade 2 give 1 after the first
     * step and 31 * 1 + 2 = 33 after the second.
     */
    override fun hashCode(): Int {
        var result = codigoProduto
        result = 31 * result + codigoModalidade
        result = 31 * result + codigoSubModalidade
        result = 31 * result + codigoAdministradorCartao
        result = 31 * result + codigoEstadoSolicitacao
        result = 31 * result + numeroSolicitacaoPersonalizacao
        result = 31 * result + codigoImagem
        result = 31 * result + codigoClientePortador
        result = 31 * result + (nomeCliente?.hashCode() ?: 0)
        result = 31 * result + codigoConjuntoImagem
        result = 31 * result + codigoEstadoEmissao
        result = 31 * result + (dataSolicitacaoCartao?.hashCode() ?: 0)
        result = 31 * result + (textoRastreamento?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ListaCartaoSolicitacao(codigoProduto=$codigoProduto, codigoModalidade=$codigoModalidade, " +
                "codigoSubModalidade=$codigoSubModalidade, codigoAdministradorCartao=$codigoAdministradorCartao, " +
                "codigoEstadoSolicitacao=$codigoEstadoSolicitacao, " +
                "numeroSolicitacaoPersonalizacao=$numeroSolicitacaoPersonalizacao, codigoImagem=$codigoImagem, " +
                "codigoClientePortador=$codigoClientePortador, nomeCliente=$nomeCliente, " +
                "codigoConjuntoImagem=$codigoConjuntoImagem, codigoEstadoEmissao=$codigoEstadoEmissao, " +
                "dataSolicitacaoCartao=$dataSolicitacaoCartao, textoRastreamento=$textoRastreamento)"
    }
}
