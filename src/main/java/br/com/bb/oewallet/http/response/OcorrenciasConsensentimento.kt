/*
 * Holds three values with hand-written equals, hashCode and toString that compare, hash and print
 * all three fields, giving value semantics like a data class. Outside code can read two of the
 * fields but set none of them.
 */
package br.com.bb.oewallet.http.response

class OcorrenciasConsensentimento() {
    private var nomeAgrupamento: String? = null
    var codigoAgrupamento: Int = 0
        private set
    var textoDescricaoPermissaoCompartilhado: String? = null
        private set

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is OcorrenciasConsensentimento) return false

        // Each field is compared with ==, which is null-safe, so two null values count as equal.
        if (this.nomeAgrupamento != other.nomeAgrupamento) return false
        if (this.codigoAgrupamento != other.codigoAgrupamento) return false
        if (this.textoDescricaoPermissaoCompartilhado != other.textoDescricaoPermissaoCompartilhado) return false

        return true
    }

    override fun hashCode(): Int {
        // hashCode on a nullable String is the Kotlin extension, which yields 0 for null, so null
        // fields hash without throwing and objects that are equal still get equal hashes.
        var result = nomeAgrupamento.hashCode()
        result = 31 * result + codigoAgrupamento
        result = 31 * result + textoDescricaoPermissaoCompartilhado.hashCode()
        return result
    }

    override fun toString(): String {
        return "OcorrenciasConsensentimento(nomeAgrupamento=$nomeAgrupamento, codigoAgrupamento=$codigoAgrupamento, textoDescricaoPermissaoCompartilhado=$textoDescricaoPermissaoCompartilhado)"
    }

}
