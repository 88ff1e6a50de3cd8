/*
 * Request body linking a device and wallet to a notification token; no field has a default.
 */
package br.com.bb.oewallet.http.request

data class RequisicaoRegistrarTokenNotificacao(
    private val idDispositivo: String,
    private val idCarteira: Int,
    private val sistemaOperacional: String,
    private val token: String
)
