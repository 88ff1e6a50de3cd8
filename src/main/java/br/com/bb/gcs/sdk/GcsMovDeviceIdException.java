/*
 * Checked exception that only wraps another exception as its cause.
 */
package br.com.bb.gcs.sdk;

public class GcsMovDeviceIdException extends Exception {

	public GcsMovDeviceIdException(Exception ex) {
		super(ex);
	}
}
