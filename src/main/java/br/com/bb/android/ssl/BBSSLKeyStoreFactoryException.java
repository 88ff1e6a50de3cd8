/*
 * Unchecked wrapper that carries a key store or TLS setup failure as its cause.
 */
package br.com.bb.android.ssl;

public class BBSSLKeyStoreFactoryException extends RuntimeException {

	public BBSSLKeyStoreFactoryException(Exception e) {
		super(e);
	}

}
