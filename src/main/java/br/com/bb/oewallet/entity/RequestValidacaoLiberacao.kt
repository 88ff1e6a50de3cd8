/*
 * Pairs a URL with a device identifier; both properties are private.
 */
package br.com.bb.oewallet.entity

data class RequestValidacaoLiberacao(
    private val url: String,
    private val idDispositivo: String
)
