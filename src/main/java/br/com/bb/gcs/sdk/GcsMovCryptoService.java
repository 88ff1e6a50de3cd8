/*
 * AES encryption with a key fixed at construction, using ECB mode and PKCS5 padding. Any failure
 * comes back as GcsMovCryptoException.
 */
package br.com.bb.gcs.sdk;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class GcsMovCryptoService {
	
	private final byte[] secretKey;

	public GcsMovCryptoService(byte[] secretKey) {
		this.secretKey = secretKey;
	}
	
	public byte[] encrypt(byte[] bytesToEncrypt) throws GcsMovCryptoException {
		try {
			byte[] keyBytes = this.secretKey;
			// The key length must be a valid AES size (16, 24 or 32 bytes), or init throws and the
			// error is wrapped.
			SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");

			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key);

			return cipher.doFinal(bytesToEncrypt);
		} catch (Exception e) {
			throw new GcsMovCryptoException(e);
		}
	}
}
