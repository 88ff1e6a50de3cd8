/*
 * Holds the metadata of a file, such as its names, size, creation and change dates, MIME type, an
 * id and an attribute list, and compares instances by value. Nothing in the class assigns these
 * fields, so they keep their defaults unless they are written by reflection-based deserialization.
 * Of all the fields, only atributos can be read from outside.
 */
package br.com.bb.oewallet.entity

import java.util.Date

/*
* Classe para deserializar os dados de um arquivo.
*/
class ArquivoTO {
    private var nomeArquivo: String? = null
    private var nomeOriginalArquivo: String? = null
    /**
     * Defaults to 0 rather than null, so a missing size compares and hashes the same as an
     * explicit size of 0.
     */
    private var tamanhoArquivo: Long = 0
    private var dataCriacaoArquivo: Date? = null
    private var dataUltimaAlteracaoArquivo: Date? = null
    private var mimeType: String? = null
    private var pid: String? = null
    var atributos: List<AtributoTO>? = null
        private set

    /**
     * Compares every field, including the atributos list element by element through
     * AtributoTO.equals; hashCode folds over the same fields, so equal instances always hash
     * alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArquivoTO) return false

        if (nomeArquivo != other.nomeArquivo) return false
        if (nomeOriginalArquivo != other.nomeOriginalArquivo) return false
        if (tamanhoArquivo != other.tamanhoArquivo) return false
        if (dataCriacaoArquivo != other.dataCriacaoArquivo) return false
        if (dataUltimaAlteracaoArquivo != other.dataUltimaAlteracaoArquivo) return false
        if (mimeType != other.mimeType) return false
        if (pid != other.pid) return false
        if (atributos != other.atributos) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual fold with multiplier 31, where a null field contributes 0; a file with
        // every field null and size 0 therefore hashes to 0.
        var result = nomeArquivo?.hashCode() ?: 0
        result = 31 * result + (nomeOriginalArquivo?.hashCode() ?: 0)
        result = 31 * result + tamanhoArquivo.hashCode()
        result = 31 * result + (dataCriacaoArquivo?.hashCode() ?: 0)
        result = 31 * result + (dataUltimaAlteracaoArquivo?.hashCode() ?: 0)
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + (pid?.hashCode() ?: 0)
        result = 31 * result + (atributos?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ArquivoTO(nomeArquivo=$nomeArquivo, nomeOriginalArquivo=$nomeOriginalArquivo, tamanhoArquivo=$tamanhoArquivo, dataCriacaoArquivo=$dataCriacaoArquivo, dataUltimaAlteracaoArquivo=$dataUltimaAlteracaoArquivo, mimeType=$mimeType, pid=$pid, atributos=$atributos)"
    }
}
