/*
 * Holds one clause's nullable text along with two private numeric clause codes.
 */
package br.com.bb.oewallet.http.response

data class Termos(
        private val codigoClausulaContratual: Int,
        private val numeroNivelClausulaContrato: Int,
        val textoClausula: String?)
