/*
 * Carries the single URL returned for a card mask.
 */
package br.com.bb.oewallet.http.response

data class RespostaMascaraCartao(val url: String)
