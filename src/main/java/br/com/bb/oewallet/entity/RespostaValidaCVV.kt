/*
 * Carries a success flag and an optional message, null by default.
 */
package br.com.bb.oewallet.entity

data class RespostaValidaCVV(
        val success: Boolean,
        val message: String? = null
)
