/*
 * Holds one flag controlling whether limits are displayed.
 */
package br.com.bb.oewallet.viewmodel

data class AppSettings(
    val isDisplayLimits: Boolean
)
