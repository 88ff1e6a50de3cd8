/*
 * Pairs an HTTP method and URL path suffix with its canned response.
 */
package br.com.bb.oewallet.http

internal data class Mock(
        private val method: String,
        val path: String,
        val response: MockResponse
)
