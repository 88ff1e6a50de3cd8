/*
 * Password change data: current, new and confirmation passwords plus device id, with
 * sistemaOperacional defaulting to "ANDROID".
 */
package br.com.bb.oewallet.http.request

data class RequisicaoAlterarSenha(
    private val idCarteira: Int,
    private val senhaAtual: String,
    private val novaSenha: String,
    private val confirmacaoSenha: String,
    private val sistemaOperacional: String = "ANDROID",
    private val idDispositivo: String
)
