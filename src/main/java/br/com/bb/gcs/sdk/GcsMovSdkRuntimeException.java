package br.com.bb.gcs.sdk;

/**
 * Classe que encapsula exceções do tipo RuntimeException na utilização da API
 * do SDK.
 */
class GcsMovSdkRuntimeException extends RuntimeException {
	
	/**
	 * Construtor.
	 *
	 * @param message
	 *            mensagem de erro.
	 */
	public GcsMovSdkRuntimeException(String message) {
		// Unchecked, so initKeys can throw it without declaring it.
		super(message);
	}
}
