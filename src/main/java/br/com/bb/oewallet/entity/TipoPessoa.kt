/*
 * Enumerates PF and PJ, each with a fixed integer code.
 */
package br.com.bb.oewallet.entity

enum class TipoPessoa(val codigo: Int) {
    PF(1),
    PJ(2)
}
