/*
 * Holds a client address entry with value equality over all three fields, and turns into a string
 * as its description alone.
 */
package br.com.bb.oewallet.entity

class ClientAddress(val sequentialNumber: Int, val description: String, val clientCode: Int) {

    /**
     * The value -1 in sequentialNumber marks an agency entry; any other value, including 0, does
     * not.
     */
    fun isAgency(): Boolean {
        return sequentialNumber == -1
    }

    /**
     * @return Only the description
     */
    override fun toString(): String {
        return description
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClientAddress) return false
        if (sequentialNumber != other.sequentialNumber) return false
        if (description != other.description) return false
        if (clientCode != other.clientCode) return false
        return true
    }

    override fun hashCode(): Int {
        var result = sequentialNumber
        result = 31 * result + description.hashCode()
        result = 31 * result + clientCode
        return result
    }
}
