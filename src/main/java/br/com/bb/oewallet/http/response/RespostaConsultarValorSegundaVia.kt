package br.com.bb.oewallet.http.response

import java.math.BigDecimal

/**
 * The fee charged for a second copy of the plastic.
 */
data class RespostaConsultarValorSegundaVia(val valorSegundaViaPlastico: BigDecimal?)
