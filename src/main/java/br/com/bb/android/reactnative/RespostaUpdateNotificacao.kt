/*
 * Holds one notification update record whose fields are all nullable and have no defaults, so each
 * must be passed, null included.
 */
package br.com.bb.android.reactnative

/**
 * Timestamps and the display and secrecy indicators stay plain strings, while the last two
 * indicators are Boolean. Private var fields, such as the account and error codes, have no public
 * getter but still count in equals, hashCode and toString.
 */
data class RespostaUpdateNotificacao(
	val textoMensagemEvento: String?,

	val textoConteudoEvento: String?,

	private var numeroContaCorrenteCliente: Int?,

	private var codigoDependenciaContaCliente: Int?,

	val codigoTipoTitularidade: Int?,

	val nomeTipoNotificacaoCliente: String?,

	val textoComUniversalResourceLocatorCentralizador: String?,

	val codigoEstadoNotificacao: Int?,

	val timestampEstadoNotificacaoCliente: String?,

	val timestampEnviadoNotificacaoCliente: String?,

	val indicadorExibicaoCentralNotificacao: String?,

	val indicadorExibicaoBarraNotificacao: String?,

	val indicadorSigiloMensagem: String?,

	private var indicadorEnvioMensagemErro: String?,

	val codigoCliente: Int?,

	val numeroMatriculaFuncionario: Int?,

	val codigoSistemaMovel: Int?,

	val codigoCategoriaNotificacaoCliente: Int?,

	val nomeCategoriaNotificacaoCliente: String?,

	val codigoEventoNotificacao: Int?,

	private var quantidadeRegistro: Int?,

	private var codigoErro: Int?,

	private var codigoSequenciaErro: Int?,

	private var indicadorAutorizacaoNotificacao: Boolean?,

	val indicadorOpcaoNotificacaoCompleto: Boolean?
)
