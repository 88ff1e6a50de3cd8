/*
 * Wallet states, each bound to a numeric codigo that is not sequential.
 */
package br.com.bb.oewallet.http.response

enum class EstadoCarteira(val codigo: Int) {
    CRIADA(0),
    HABILITADA(3),
    INDEFINIDO(999),
    BLOQUEADA(5),
    ESQUECEU_SENHA(6);
}
