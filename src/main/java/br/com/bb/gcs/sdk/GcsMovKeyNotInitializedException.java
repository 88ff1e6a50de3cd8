/*
 * Checked exception with an optional message and no cause.
 */
package br.com.bb.gcs.sdk;

public class GcsMovKeyNotInitializedException extends Exception {

	public GcsMovKeyNotInitializedException() {
		super();
	}

	public GcsMovKeyNotInitializedException(String message) {
		super(message);
	}
}
