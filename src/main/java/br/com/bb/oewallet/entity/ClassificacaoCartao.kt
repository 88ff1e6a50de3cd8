/*
 * Enumerates card classifications keyed by a private numeric code from 1 to 10, with a
 * sparse-array lookup from code to constant.
 */
package br.com.bb.oewallet.entity

import androidx.collection.SparseArrayCompat

enum class ClassificacaoCartao(private val codigo: Int) {
    PRINCIPAL(1),
    NFC(2),
    OUROCARD_E(3),
    PICTURE_CARD(4),
    OUTROS(5),
    SAMSUNG_PAY(6),
    ANDROID_PAY(7),
    APPLE_PAY(8),
    WEARABLE(9),
    QRCODE(10);

    companion object {

        private val map: SparseArrayCompat<ClassificacaoCartao>

        init {
            map = SparseArrayCompat<ClassificacaoCartao>().apply {
                ClassificacaoCartao.values().forEach { classificacaoCartao -> put(classificacaoCartao.codigo, classificacaoCartao) }
            }
        }

        /**
         * Unlike Bandeira.from, this returns null rather than a default, both for null input and
         * for an unmapped code such as 0 or 11.
         */
        fun from(integer: Int?): ClassificacaoCartao? {
            return integer?.let { map.get(it) }
        }
    }
}
