/*
 * Transaction kinds, each with an integer code from 1 to 3.
 */
package br.com.bb.oewallet.entity

enum class TipoTransacao(val codigo: Int) {

    DEBITO(1),
    CREDITO(2),
    PRE_PAGO(3);

    companion object {

        /**
         * Null or any value outside 1 to 3 returns null instead of throwing.
         */
        fun from(integer: Int?): TipoTransacao? {
            return when (integer) {
                1 -> DEBITO
                2 -> CREDITO
                3 -> PRE_PAGO
                else -> null
            }
        }
    }
}
