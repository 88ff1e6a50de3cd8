/*
 * Delivery services, each with a display name and an integer code. A lookup table built once turns
 * codes into values.
 */
package br.com.bb.oewallet.entity

import androidx.collection.SparseArrayCompat

enum class TipoServicoEnvio(val nomeExibicao: String, val codigo: Int) {
    DESCONHECIDO("Desconhecido", -1),
    ELETRONICA("Eletrônica", 1),
    IMPRESSA("Impressa", 2),
    EMAIL("E-mail", 6);

    companion object {

        private val map : SparseArrayCompat<TipoServicoEnvio>

        init {
            val sparseArrayCompat : SparseArrayCompat<TipoServicoEnvio> = SparseArrayCompat()
            values().forEach {
                sparseArrayCompat.put(it.codigo,it)
            }
            map = sparseArrayCompat
        }

        /**
         * Gaps in the codes fall through, so from(3) returns DESCONHECIDO, as does null. from(6)
         * returns EMAIL.
         */
        fun from(int: Int?) = int?.let {
            map[it]
        } ?: DESCONHECIDO
    }
}
