/*
 * Holds the data-sharing state returned after a consent is revoked.
 */
package br.com.bb.oewallet.http.response

data class RespostaOPBRevogarConsentimento(
    val codigoEstadoCompartilhamentoDado: String?
)
