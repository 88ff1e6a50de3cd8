/*
 * Pairs a card account with an invoice number so repeated requests can be detected.
 */
package br.com.bb.oewallet.viewmodel

data class InvoiceChargesRequest(
    val cardAccountNumber: Int,
    val invoiceSequentialNumber: Int
)
