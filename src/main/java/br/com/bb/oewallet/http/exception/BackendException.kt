/*
 * Sealed set of backend errors; providencia is readable anywhere but can be set only inside
 * BackendException.
 */
package br.com.bb.oewallet.http.exception

sealed class BackendException : Exception() {
    var providencia: String? = null
        private set
    class UnprocessableException : BackendException()
    class PreConditonFailed : BackendException()
}
