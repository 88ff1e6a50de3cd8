package br.com.bb.oewallet.http.response

/**
 * The encrypted provisioning payload handed to the wallet.
 */
data class RespostaAprovisionamento(val payload: String)
