/*
 * Carries a single integer points count, quantidadePonto, from a response.
 */
package br.com.bb.oewallet.http.response

data class RespostaPontos(val quantidadePonto: Int)
