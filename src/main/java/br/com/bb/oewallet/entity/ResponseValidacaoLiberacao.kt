/*
 * Carries an optional message, which is null when none is given.
 */
package br.com.bb.oewallet.entity

data class ResponseValidacaoLiberacao(
    val mensagem: String? = null
)
