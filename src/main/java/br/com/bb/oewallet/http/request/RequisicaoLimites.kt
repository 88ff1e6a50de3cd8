/*
 * Bundles two limit flags and a BigDecimal credit-card amount into one value with private fields.
 */
package br.com.bb.oewallet.http.request

import java.math.BigDecimal

data class RequisicaoLimites(
    private val aumentoAutomaticoLimite: Boolean,
    private val limiteExtraEmergencial: Boolean,
    private val valorCartaoCreditoContratar: BigDecimal
)
