/*
 * Provisioning request data of six private non-null strings, so every field must be supplied.
 */
package br.com.bb.oewallet.http.request

data class RequisicaoAprovisionamento(
    private val plasticNumber: String,
    private val cvv2: String,
    private val month: String,
    private val year: String,
    private val walletId: String,
    private val idHardwareDevice: String
)
