/*
 * Group ids tied to a brand, a consent and a client, none reassignable.
 */
package br.com.bb.oewallet.http.request

import java.util.ArrayList

data class RequisicaoBBTransmissorAgrupamentos(
    private val groups: ArrayList<Int>,
    private val brandId: String,
    private val consentId: String,
    private val clientId: Long
)
