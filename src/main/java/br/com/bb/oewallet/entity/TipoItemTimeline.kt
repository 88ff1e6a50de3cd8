/*
 * Kinds of timeline entry; TimelineItem keeps one in its tipo property.
 */
package br.com.bb.oewallet.entity

enum class TipoItemTimeline {
    NONE,
    FINANCIAL,
    ISSUED_CREDIT_CARD,
    MESSAGE_EVENT,
    STORE_EVENT,
    CUPOM_TYPE,
    AD
}
