/*
 * Wraps the single message string of a service response.
 */
package br.com.bb.oewallet.http.response

data class RespostaMensagem(val mensagem: String)
