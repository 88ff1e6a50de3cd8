/*
 * Card types keyed by an integer code. A lookup table built once turns codes into values, and
 * unknown codes fall back to DESCONHECIDO.
 */
package br.com.bb.oewallet.entity

import androidx.collection.SparseArrayCompat

enum class TipoCartao(private val codigo: Int) {
    DESCONHECIDO(-1),
    DEBITO(1),
    CREDITO(2),
    PRE_PAGO(3);

    companion object {

        private val map : SparseArrayCompat<TipoCartao>

        init {
            val sparseArrayCompat: SparseArrayCompat<TipoCartao> = SparseArrayCompat()
            TipoCartao.values().forEach {
                sparseArrayCompat.put(it.codigo,it)
            }
            map = sparseArrayCompat
        }

        /**
         * A null input and an unmapped code such as 5 both yield DESCONHECIDO, and from(-1) also
         * returns it through the map.
         */
        fun from(integer: Int?) = integer?.let {
            map[it]
        } ?: DESCONHECIDO
    }
}
