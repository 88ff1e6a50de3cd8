/*
 * Holds two nullable ArrayLists of EncargoFinanceiro that only this class can assign, plus a
 * private list of Any, and builds equality, hash and text from all three.
 */
package br.com.bb.oewallet.http.response

class RespostaEncargosFinanceirosFatura {
    var encargosFaturaAtual: ArrayList<EncargoFinanceiro>? = null
        private set
    var encargosProximaFatura: ArrayList<EncargoFinanceiro>? = null
        private set
    /**
     * Has no public accessor, yet still takes part in equals, hashCode and toString.
     */
    private var listaMensagem: List<Any>? = null

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is RespostaEncargosFinanceirosFatura -> false
        encargosFaturaAtual != other.encargosFaturaAtual -> false
        encargosProximaFatura != other.encargosProximaFatura -> false
        listaMensagem != other.listaMensagem -> false
        else -> true
    }

    override fun hashCode(): Int {
        // A null list contributes 0 to the hash.
        var result = encargosFaturaAtual?.hashCode() ?: 0
        result = 31 * result + (encargosProximaFatura?.hashCode() ?: 0)
        result = 31 * result + (listaMensagem?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RespostaEncargosFinanceirosFatura(encargosFaturaAtual=$encargosFaturaAtual, encargosProximaFatura=$encargosProximaFatura, listaMensagem=$listaMensagem)"
    }
}
