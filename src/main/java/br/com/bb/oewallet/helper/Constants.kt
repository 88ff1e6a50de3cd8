/*
 * Holds the integer currency codes grouped as REAL_CURRENCY_CODES, in a primitive IntArray.
 */
package br.com.bb.oewallet.helper

val REAL_CURRENCY_CODES = intArrayOf(
    0,
    986
)
