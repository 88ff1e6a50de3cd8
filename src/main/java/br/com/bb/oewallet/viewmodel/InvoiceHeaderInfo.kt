/*
 * Pairs a list of year-months with a list of invoices.
 */
package br.com.bb.oewallet.viewmodel

import br.com.bb.oewallet.entity.Fatura

import org.threeten.bp.YearMonth

data class InvoiceHeaderInfo(val months: List<YearMonth>, val invoices: List<Fatura>)
