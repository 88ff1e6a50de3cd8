/*
 * Holds an optional ContaCartao and an optional Cartao together as one value with data-class
 * equality.
 */
package br.com.bb.oewallet.entity

data class EditVirtualCard(
        val cardAccount: ContaCartao?,
        val card: Cartao?
)
