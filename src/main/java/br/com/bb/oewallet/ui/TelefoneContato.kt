/*
 * Holds a phone number with an optional description text.
 */
package br.com.bb.oewallet.ui

data class TelefoneContato(val numero: String, val descricao: String?)
