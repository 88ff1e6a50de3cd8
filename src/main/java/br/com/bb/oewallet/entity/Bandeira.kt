/*
 * Maps card-brand numeric codes and names to Bandeira constants, falling back to DESCONHECIDA for
 * null or unmatched input.
 */
package br.com.bb.oewallet.entity

import androidx.collection.SparseArrayCompat

enum class Bandeira(val codigo: Int) {
    DESCONHECIDA(-1), VISA(1), MASTERCARD(2), AMEX(3), ELO(4);

    companion object {

        private val map: SparseArrayCompat<Bandeira>

        init {
            map = SparseArrayCompat<Bandeira>().apply {
                Bandeira.values().forEach { bandeira -> put(bandeira.codigo, bandeira) }
            }
        }

        fun from(integer: Int?): Bandeira {
            // An unmapped code such as 7 gets null from the map and so DESCONHECIDA; from(-1) also
            // yields DESCONHECIDA.
            return integer?.let { map[it] } ?: DESCONHECIDA
        }

        fun from(nome: String?): Bandeira {
            return Bandeira.values().firstOrNull { bandeira -> bandeira.name.equals(nome, true) }
                ?: DESCONHECIDA
        }
    }
}
