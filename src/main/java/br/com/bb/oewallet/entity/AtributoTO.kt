/*
 * Holds a name and value attribute of a file plus an untyped valorAtributo, with equality and
 * hashing over all three; only nome and valor can be read from outside.
 */
package br.com.bb.oewallet.entity

/*
* Classe para desserializar um atributo de arquivo.
*/
class AtributoTO {
    var nome: String? = null
        private set
    var valor: String? = null
        private set
    /**
     * Typed Any?, so equality here depends on the equals of whatever object is stored in it.
     */
    private var valorAtributo: Any? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AtributoTO) return false

        if (nome != other.nome) return false
        if (valor != other.valor) return false
        if (valorAtributo != other.valorAtributo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = nome?.hashCode() ?: 0
        result = 31 * result + (valor?.hashCode() ?: 0)
        result = 31 * result + (valorAtributo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AtributoTO(nome=$nome, valor=$valor, valorAtributo=$valorAtributo)"
    }
}
