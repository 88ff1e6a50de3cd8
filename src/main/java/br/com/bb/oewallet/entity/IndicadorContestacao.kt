/*
 * Lists dispute indicators, each carrying a string id such as "001".
 */
package br.com.bb.oewallet.entity

enum class IndicadorContestacao(val id: String) {
    NAO_CONTESTAVEL("000"),
    CONTESTAVEL_CARTAO("001"),
    CONTESTAVEL_CARTAO_VIRTUAL("002"),
    OUTRO("9999")
}
