/*
 * Lists provisioning commands, each tied to a one-character code: D, R or S.
 */
package br.com.bb.oewallet.entity

enum class ComandoAprovisionamento(val codigo: Char) {
    DELETAR('D'),
    REATIVAR('R'),
    SUSPENDER('S');

    companion object
}
