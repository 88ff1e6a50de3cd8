/*
 * Maps integer codes to entry-mode constants through a SparseArrayCompat filled once from every
 * constant's codigo.
 */
package br.com.bb.oewallet.entity

import androidx.collection.SparseArrayCompat

enum class FormaEntrada(private val codigo: Int) {

    DESCONHECIDA(0),
    MANUAL(1),
    LEITURA_FITA_MAGNETICA(2),
    LEITURA_CODIGO_BARRAS(3),
    LEITURA_OCR(4),
    INICIADO_CHIP_CVV(5),
    PAGAMENTO_SEM_CONTATO(6),
    CHIP_COMERCIO_ELETRONICO(7),
    CHIP_LEITURA_TRILHA(8),
    ENTIRE_MAGNETIC_STRIPE_READ(9),
    PAGAMENTO_SEM_CONTATO_FITA_MAGNETICA(10),
    INIT_BY_CHIP_CVV_UNRELBLE(11)
    ;

    companion object {
        val map = SparseArrayCompat<FormaEntrada>().apply {
            values().forEach { put(it.codigo, it) }
        }

        /**
         * from(6) returns PAGAMENTO_SEM_CONTATO, while from(42) finds no entry and falls back to
         * DESCONHECIDA.
         */
        fun from(codigo: Int): FormaEntrada = map[codigo] ?: DESCONHECIDA
    }
}
