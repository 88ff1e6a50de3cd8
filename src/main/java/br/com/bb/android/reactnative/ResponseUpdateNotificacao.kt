/*
 * Pairs InfoError metadata with a publicly readable RespostaUpdateNotificacao payload.
 */
package br.com.bb.android.reactnative

data class ResponseUpdateNotificacao(
	private var info: InfoError,

	val response: RespostaUpdateNotificacao
)
