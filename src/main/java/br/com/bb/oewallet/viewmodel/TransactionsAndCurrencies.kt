/*
 * Pairs an optional transaction list with the currency list.
 */
package br.com.bb.oewallet.viewmodel

import br.com.bb.oewallet.entity.Moeda
import br.com.bb.oewallet.entity.TransacaoFinanceira

data class TransactionsAndCurrencies(
        val transactions: List<TransacaoFinanceira>?,
        val currencies: List<Moeda>
)
