/*
 * Wraps one boolean status flag that outside code can read but not set, and compares, hashes and
 * prints instances by that flag alone.
 */
package br.com.bb.oewallet.http.response

class RespostaCreditoEmergencial {
    var status = false
        private set

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is RespostaCreditoEmergencial -> false
        status != other.status -> false
        else -> true
    }

    override fun hashCode() = 1.takeIf { status } ?: 0

    override fun toString(): String = "RespostaCreditoEmergencial(status=$status)"
}
