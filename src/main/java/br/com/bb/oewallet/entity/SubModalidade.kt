/*
 * Pairs a submodality's integer code with its display text.
 */
package br.com.bb.oewallet.entity

data class SubModalidade(
    val codigoSubModalidade: Int,
    val textoSubModalidade: String
)
