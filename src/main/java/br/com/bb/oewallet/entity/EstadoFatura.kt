/*
 * Maps invoice status text to EstadoFatura constants through a HashMap built once, when the
 * companion is initialised.
 */
package br.com.bb.oewallet.entity

import java.util.HashMap

enum class EstadoFatura(val descricao: String) {
    PAGA("PAGA"),
    ABERTA("ABERTA"),
    PGTO_PARCIAL("PGTO PARCIAL"),
    VENCIDA("VENCIDA"),
    FECHADA("FECHADA"),
    PGTO_EM_PROC("PGTO EM PROC"),
    PGTO_ABAIXO_MIN("PGTO ABAIXO MIN"),
    PGTO_TOTAL("PGTO TOTAL"),
    FUTURA("FUTURA");

    companion object {

        private val map: HashMap<String, EstadoFatura>

        init {
            map = HashMap<String, EstadoFatura>().apply {
                EstadoFatura.values().forEach { estadoFatura -> put(estadoFatura.descricao, estadoFatura) }
            }
        }

        /**
         * Matching is exact and case-sensitive on descricao, so "PGTO PARCIAL" matches, while
         * "PGTO_PARCIAL" or "paga" give null.
         */
        fun from(description: String): EstadoFatura? {
            return map[description]
        }
    }
}
