/*
 * Maps numeric expense category codes to constants through a SparseArrayCompat built from
 * values(); from returns OUTROS for unknown codes, so from(99) and from(12) both yield OUTROS.
 */
package br.com.bb.oewallet.entity

import androidx.collection.SparseArrayCompat

enum class CategoriaDespesa(private val codigo: Int) {
    BANCO_TARIFAS_JUROS(1),
    CASA(2),
    EDUCACAO(3),
    LAZER(4),
    BARES_RESTAURANTES(5),
    SAUDE(6),
    SERVICOS(7),
    SUPERMERCADO(8),
    TRANSPORTE(9),
    VESTUARIO(10),
    VIAGEM(11),
    OUTROS(12);

    companion object {
        val map = SparseArrayCompat<CategoriaDespesa>().apply {
            values().forEach { category ->
                put(category.codigo, category)
            }
        }

        fun from(codigo: Int) = map[codigo] ?: OUTROS
    }
}
