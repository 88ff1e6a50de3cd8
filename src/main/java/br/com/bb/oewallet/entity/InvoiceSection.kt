/*
 * Groups Fatura records under a YearMonth with a stored sum and a flag.
 */
package br.com.bb.oewallet.entity

import org.threeten.bp.YearMonth

data class InvoiceSection(
        val month: YearMonth,
        val sum: Double,
        val invoices: List<Fatura>,
        val containsUpcomingInvoice: Boolean
)
