/*
 * Models one notification record with its account, state, display flags, timestamps and error
 * fields, keeping the flags and timestamps as raw nullable strings.
 */
package br.com.bb.oewallet.http.response

/**
 * Every property is private, so no code outside the class can read it, though equals, hashCode and
 * toString still use all of them.
 */
data class RespostaNotificacao(
        private val textoMensagemEvento: String?,
        private val textoConteudoEvento: String?,
        private val numeroContaCliente: Long,
        private val codigoDependenciaContaCliente: Int,
        private val codigoTipoTitularidade: Int,
        private val nomeTipoNotificacaoCliente: String?,
        private val textoComUrlCentralizador: String?,
        private val codigoEstadoNotificacao: Int,
        private val timestampEstadoNotificacaoCliente: String?,
        private val timestampEnviadoNotificacaoCliente: String?,
        private val indicadorExibicaoCentralNotificacao: String?,
        private val indicadorExibicaoBarraNotificacao: String?,
        private val indicadorSigiloMensagem: String?,
        private val indicadorEnvioMensagemErro: String?,
        private val quantidadeRegistro: Int,
        private val codigoErro: Int,
        private val codigoSequenciaErro: Int,
        private val textoErro: String?)
