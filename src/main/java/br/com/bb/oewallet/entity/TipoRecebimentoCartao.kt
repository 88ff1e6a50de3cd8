/*
 * Enumerates AGENCIA and RESIDENCIA with integer codes 1 and 2.
 */
package br.com.bb.oewallet.entity

enum class TipoRecebimentoCartao(val codigo: Int) {
    AGENCIA(1),
    RESIDENCIA(2)
}
