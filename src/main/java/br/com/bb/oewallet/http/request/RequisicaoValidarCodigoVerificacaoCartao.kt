/*
 * Pairs a plastic number with its card verification code for validation.
 */
package br.com.bb.oewallet.http.request

data class RequisicaoValidarCodigoVerificacaoCartao(
        private val numeroPlasticoIdentificado: Long,
        private val codigoVerificacaoCartaoIdentificado: Int)
