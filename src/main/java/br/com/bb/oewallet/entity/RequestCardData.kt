/*
 * Pairs a RespostaDadosPortadorAdicional with a ContaCartao as one immutable value.
 */
package br.com.bb.oewallet.entity

import br.com.bb.oewallet.http.response.RespostaDadosPortadorAdicional

data class RequestCardData(
    val respostaDadosPortadorAdicional: RespostaDadosPortadorAdicional,
    val contaCartao: ContaCartao
)
