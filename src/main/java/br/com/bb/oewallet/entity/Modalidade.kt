/*
 * Pairs a modality's integer code with its display text.
 */
package br.com.bb.oewallet.entity

data class Modalidade(
    val codigoModalidade: Int,
    val textoModalidade: String
)
