/*
 * Groups a list of invoices with a card name and a selected index, and compares and hashes all
 * three. Equality of invoices is the ArrayList check, element by element and in order, so it
 * depends on Fatura's own equals. The list can be changed in place, and the hash changes along
 * with it.
 */
package br.com.bb.oewallet.entity

class OpenInvoice(
    val invoices: ArrayList<Fatura>,
    val cardName: String,
    val selectedIndex: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenInvoice) return false

        if (invoices != other.invoices) return false
        if (cardName != other.cardName) return false
        if (selectedIndex != other.selectedIndex) return false

        return true
    }

    override fun hashCode(): Int {
        var result = invoices?.hashCode() ?: 0
        result = 31 * result + (cardName?.hashCode() ?: 0)
        result = 31 * result + selectedIndex
        return result
    }

    override fun toString(): String {
        return "OpenInvoice(invoices=$invoices, cardName=$cardName, selectedIndex=$selectedIndex)"
    }
}
