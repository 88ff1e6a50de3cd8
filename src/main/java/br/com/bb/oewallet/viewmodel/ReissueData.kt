/*
 * Holds the reissue fee and client address together; each is null when its fetch failed.
 */
package br.com.bb.oewallet.viewmodel

import br.com.bb.oewallet.entity.RespostaEndereco
import br.com.bb.oewallet.http.response.RespostaConsultarValorSegundaVia

data class ReissueData(
    val reissueValue: RespostaConsultarValorSegundaVia?,
    val address: RespostaEndereco?
)
