/*
 * Holds a pair of a branch prefix and an account number, with value equality. Both values start at
 * 0 and can be set publicly; explicit getters sit beside the @get:JvmName-renamed ones.
 */
package br.com.bb.oewallet.http.response

class ContaCorrente {
    @get:JvmName("codigoPrefixoAgencia") var codigoPrefixoAgencia = 0
    @get:JvmName("numeroContaCorrente") var numeroContaCorrente: Long = 0

    fun getCodigoPrefixoAgencia() = codigoPrefixoAgencia
    fun getNumeroContaCorrente() = numeroContaCorrente

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContaCorrente) return false
        return codigoPrefixoAgencia == other.codigoPrefixoAgencia && numeroContaCorrente == other.numeroContaCorrente
    }

    override fun hashCode(): Int {
        var result = codigoPrefixoAgencia
        // Long.hashCode folds the upper 32 bits into the lower ones. For a prefix of 2 and an
        // account of 5, the result is 31 * 2 + 5 = 67.
        result = 31 * result + numeroContaCorrente.hashCode()
        return result
    }

    override fun toString(): String = "ContaCorrente(codigoPrefixoAgencia=$codigoPrefixoAgencia, numeroContaCorrente=$numeroContaCorrente)"
}
