/*
 * Holds an optional mock response body, as plain text or an encoded string.
 */
package br.com.bb.oewallet.http

internal data class MockBody(
    val text: String? = null,
    val encoded: String? = null,
)
