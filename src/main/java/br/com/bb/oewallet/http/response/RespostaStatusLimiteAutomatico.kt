/*
 * Holds one Boolean status flag taken from a response body.
 */
package br.com.bb.oewallet.http.response

data class RespostaStatusLimiteAutomatico(val status: Boolean)
