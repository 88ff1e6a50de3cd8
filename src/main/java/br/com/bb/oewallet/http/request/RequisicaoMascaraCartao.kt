/*
 * Carries card identifiers, a custom name and the linked checking account as one immutable value.
 */
package br.com.bb.oewallet.http.request

data class RequisicaoMascaraCartao(
    private val numeroContaCartao: Int,
    private val numeroPlastico: Long,
    private val nomePessoaPersonalizado: String,
    private val codigoModalidade: Int,
    private val codigoDependenciaContaCorrenteVinculado: Int,
    private val numeroContaCorrenteVinculado: Long
)
