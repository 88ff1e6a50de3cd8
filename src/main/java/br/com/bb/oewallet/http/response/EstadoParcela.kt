/*
 * The companion's init fills a SparseArrayCompat from values(), and from() uses it to map an Int
 * codigo to its constant.
 */
package br.com.bb.oewallet.http.response

import androidx.collection.SparseArrayCompat

enum class EstadoParcela(private val codigo: Int) {
    NAO_PAGA(1),
    PAGA(0);
    companion object {
        private val map : SparseArrayCompat<EstadoParcela>
        init {
            val map = SparseArrayCompat<EstadoParcela>()
            val values = values()
            values.forEach { map.put(it.codigo, it) }

            this.map = map
        }

        /**
         * Returns null for any code other than 1 or 0.
         */
        fun from(codigo: Int) = map[codigo]
    }
}
