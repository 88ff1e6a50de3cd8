/*
 * Pairs a status string with a MockBody to describe one canned response.
 */
package br.com.bb.oewallet.http

internal data class MockResponse(val status: String, val body: MockBody)
