/*
 * Pairs a ContaCartao with an Int branch number as one value.
 */
package br.com.bb.oewallet.entity

data class RequestAdditionalCard(
        val cardAccount: ContaCartao,
        val branchNumber: Int
)
