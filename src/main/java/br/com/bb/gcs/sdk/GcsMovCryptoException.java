/*
 * Checked wrapper that carries the underlying cryptographic failure as its cause.
 */
package br.com.bb.gcs.sdk;

public class GcsMovCryptoException extends Exception {

	public GcsMovCryptoException(Exception ex) {
		super(ex);
	}

	public GcsMovCryptoException(String message, Exception ex) {
		super(message, ex);
	}
}
