/*
 * Wraps one nullable String, textoDescumprimentoComercialItem, in a single-field data class.
 */
package br.com.bb.oewallet.http.request

data class TextoDescumprimentoComercialOcorrencia(
    val textoDescumprimentoComercialItem: String?
)
