/*
 * Holds one entry of a verification-order list: six Int values and four String values, passed
 * through a Parcel by Parcelize. Five of the values are private, so outside code can read only the
 * order number, the reason code, the next group order, the reason description and the transaction
 * category. equals, hashCode and toString still use all ten values.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the Parcel writing and reading code from the primary constructor, so the five
 * private values are carried along with the public ones.
 */
@Parcelize
data class RespostaListaTabelaOrdemVerificacao(val numeroOrdemVerificacaoTipo: Int,
                                               private val textoDescricaoOrdemTransacao: String,
                                               val codigoParticularidadeMotivoOcorrencia: Int,
                                               val numeroProximoOrdemGrupo: Int,
                                               private val codigoOrigemVerificacaoParticularidade: String,
                                               private val nomeParticularidadeMotivoOcorrencia: String,
                                               val textoDescricaoParticularidadeMotivo: String,
                                               private val quantidadeByteParticularidadeMotivo: Int,
                                               private val codigoNaturezaParticularidade: Int,
                                               val codigoCategoriaTipoTransacao: Int) : Parcelable {

    /**
     * Two entries are equal only when all ten values match. Strings are compared by content, so
     * two separate instances holding the same text are equal, and the method returns false as soon
     * as one value differs.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is RespostaListaTabelaOrdemVerificacao -> false
        numeroOrdemVerificacaoTipo != other.numeroOrdemVerificacaoTipo -> false
        textoDescricaoOrdemTransacao != other.textoDescricaoOrdemTransacao -> false
        codigoParticularidadeMotivoOcorrencia != other.codigoParticularidadeMotivoOcorrencia -> false
        numeroProximoOrdemGrupo != other.numeroProximoOrdemGrupo -> false
        codigoOrigemVerificacaoParticularidade != other.codigoOrigemVerificacaoParticularidade -> false
        nomeParticularidadeMotivoOcorrencia != other.nomeParticularidadeMotivoOcorrencia -> false
        textoDescricaoParticularidadeMotivo != other.textoDescricaoParticularidadeMotivo -> false
        quantidadeByteParticularidadeMotivo != other.quantidadeByteParticularidadeMotivo -> false
        codigoNaturezaParticularidade != other.codigoNaturezaParticularidade -> false
        codigoCategoriaTipoTransacao != other.codigoCategoriaTipoTransacao -> false
        else -> true
    }

    /**
     * Starts with the first Int, then for each later value multiplies the running result by 31 and
     * adds that value, wrapping around on Int overflow. For example, a first value of 2 followed
     * by a string whose hash is 5 gives 31 × 2 + 5 = 67 after the second step. Equal entries
     * therefore always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = numeroOrdemVerificacaoTipo
        result = 31 * result + (textoDescricaoOrdemTransacao?.hashCode() ?: 0)
        result = 31 * result + codigoParticularidadeMotivoOcorrencia
        result = 31 * result + numeroProximoOrdemGrupo
        result = 31 * result + (codigoOrigemVerificacaoParticularidade?.hashCode() ?: 0)
        result = 31 * result + (nomeParticularidadeMotivoOcorrencia?.hashCode() ?: 0)
        result = 31 * result + (textoDescricaoParticularidadeMotivo?.hashCode() ?: 0)
        result = 31 * result + quantidadeByteParticularidadeMotivo
        result = 31 * result + codigoNaturezaParticularidade
        result = 31 * result + codigoCategoriaTipoTransacao
        return result
    }

    /**
     * Includes the private values, so the text shows more than outside code can read through
     * properties.
     */
    override fun toString(): String {
        return "RespostaListaTabelaOrdemVerificacao(numeroOrdemVerificacaoTipo=$numeroOrdemVerificacaoTipo, " +
                "textoDescricaoOrdemTransacao=$textoDescricaoOrdemTransacao, " +
                "codigoParticularidadeMotivoOcorrencia=$codigoParticularidadeMotivoOcorrencia, " +
                "numeroProximoOrdemGrupo=$numeroProximoOrdemGrupo, " +
                "codigoOrigemVerificacaoParticularidade=$codigoOrigemVerificacaoParticularidade, " +
                "nomeParticularidadeMotivoOcorrencia=$nomeParticularidadeMotivoOcorrencia, " +
                "textoDescricaoParticularidadeMotivo=$textoDescricaoParticularidadeMotivo, " +
                "quantidadeByteParticularidadeMotivo=$quantidadeByteParticularidadeMotivo, " +
                "codigoNaturezaParticularidade=$codigoNaturezaParticularidade, " +
                "codigoCategoriaTipoTransacao=$codigoCategoriaTipoTransacao)"
    }


}
