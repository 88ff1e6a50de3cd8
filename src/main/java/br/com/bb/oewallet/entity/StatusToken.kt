/*
 * Maps one-character token status codes to enum values. A lookup through from returns null when no
 * status matches.
 */
package br.com.bb.oewallet.entity

enum class StatusToken(val codigo: Char) {
    DELETADO('D'),
    ATIVO('A'),
    INATIVO('I'),
    SUSPENSO('S'),
    NAO_REGISTRADO('N');

    companion object {
        fun from(c: Char): StatusToken? {
            return StatusToken.values().firstOrNull { statusToken ->
                statusToken.codigo == c
            }
        }

    }
}
