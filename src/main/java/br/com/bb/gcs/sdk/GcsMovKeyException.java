/*
 * Checked exception with only a message, declared by hasKeyPair.
 */
package br.com.bb.gcs.sdk;

public class GcsMovKeyException extends Exception {

	public GcsMovKeyException(String msg) {
		super(msg);
	}
}
