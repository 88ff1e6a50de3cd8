/*
 * Request body that sets a client notification's state code, naming the notification by its
 * number, with apelido and device id.
 */
package br.com.bb.oewallet.http.request

data class RequisicaoUpdateNotificacao(
    private val numeroNotificacaoCliente: String,
    private val codigoEstadoNotificacaoCliente: Int,
    private val apelido: String,
    private val idDispositivo: String
)
