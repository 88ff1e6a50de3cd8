/*
 * Operations on an asymmetric key pair named by an alias: creating it, either plain or for
 * attestation, checking whether it exists, and encrypting or decrypting with its keys.
 * GcsMovIdApiImpl relies on the encrypt and decrypt pair to store the device id.
 */
package br.com.bb.gcs.sdk;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

interface GcsMovKeyApi {

	String getAlias();

	void createKeyPair() throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, KeyStoreException, CertificateException, IOException;

	void createAttestationKeyPair() throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, KeyStoreException, CertificateException, IOException;

	boolean hasKeyPair() throws GcsMovKeyException;

	/**
	 * What this returns must be accepted by decryptWithPKey; GcsMovIdApiImpl stores it
	 * Base64-encoded and decodes it before decrypting.
	 */
	byte[] encryWithPublicKey(byte[] bytesToEncrypt) throws GcsMovCryptoException, GcsMovKeyNotInitializedException;

	byte[] decryptWithPKey(byte[] bytesToDecrypt) throws GcsMovCryptoException, GcsMovKeyNotInitializedException;
}
