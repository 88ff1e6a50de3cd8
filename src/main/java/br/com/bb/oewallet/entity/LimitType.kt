/*
 * Two-value enum for telling CARD limits from PURCHASE limits, with no codes attached.
 */
package br.com.bb.oewallet.entity

enum class LimitType {
    CARD,
    PURCHASE
}
