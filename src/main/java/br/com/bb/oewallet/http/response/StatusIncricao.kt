/*
 * Enumerates the three status codes S, N and E, each with description text.
 */
package br.com.bb.oewallet.http.response

enum class StatusIncricao(descricao: String) {
    S("Inscrito"), N("Já inscrito"), E("Erro")
}
