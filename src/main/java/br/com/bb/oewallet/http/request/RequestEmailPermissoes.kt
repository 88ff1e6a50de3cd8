/*
 * Holds a permission type, a communication category code and an active flag, all immutable.
 */
package br.com.bb.oewallet.http.request

data class RequestEmailPermissoes(
    private val tipoPermissao: Int,
    private val codigoCategoriaComunicacao: Int,
    private val ativo: Boolean
)
