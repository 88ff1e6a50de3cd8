/*
 * Holds a card account number, an invoice sequential number and an optional card name, with value
 * equality over all three. cardName is private and shows only through equals, hashCode and
 * toString.
 */
package br.com.bb.oewallet.entity

class OpenInvoiceCharges(
    val cardAccountNumber: Int,
    val invoiceSequentialNumber: Int,
    private val cardName: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenInvoiceCharges) return false

        if (cardAccountNumber != other.cardAccountNumber) return false
        if (invoiceSequentialNumber != other.invoiceSequentialNumber) return false
        if (cardName != other.cardName) return false

        return true
    }

    /**
     * Example: account 2, sequence 3 and a null name give 2, then 31 * 2 + 3 = 65, then 31 * 65 +
     * 0 = 2015.
     */
    override fun hashCode(): Int {
        var result = cardAccountNumber
        result = 31 * result + invoiceSequentialNumber
        result = 31 * result + (cardName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OpenInvoiceCharges(cardAccountNumber=$cardAccountNumber, " +
                "invoiceSequentialNumber=$invoiceSequentialNumber, cardName=$cardName)"
    }
}
