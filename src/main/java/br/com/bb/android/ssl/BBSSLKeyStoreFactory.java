/*
 * Builds and caches one TLS 1.2 SSLContext whose trust managers come from a BKS key store read
 * from the app's assets. getInstance checks its arguments and hands them to initSslContext on a
 * shared singleton. initSslContext loads the store, wraps it in a TrustManagerFactory and
 * initializes the context. getFactory and getTrustManagerFactory then read that shared state.
 * Checked failures are rethrown as BBSSLKeyStoreFactoryException.
 */
package br.com.bb.android.ssl;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class BBSSLKeyStoreFactory {
	private static final BBSSLKeyStoreFactory SINGLETON = new BBSSLKeyStoreFactory();
	private TrustManagerFactory mTrustManagerFactory;
	private KeyStore mKeyStore;
	private SSLContext mSslContext;
	/**
	 * Asset path of the store behind mSslContext; it is the cache key that decides whether
	 * initSslContext rebuilds.
	 */
	private String bksLoaded;

	private BBSSLKeyStoreFactory() {
	}

	public static BBSSLKeyStoreFactory getInstance(final Context context, final String keyStoreFileAssetsPath, final String keyStorePassword) {
		if (context == null) {
			throw new IllegalArgumentException("\"context\" n\u00e3o poder ser null");
		}
		if (keyStoreFileAssetsPath == null || "".equals(keyStoreFileAssetsPath.trim())) {
			throw new IllegalArgumentException("'keyStoreFileAssetsPath\" n\u00e3o poder ser null ou vazia");
		}
		if (keyStorePassword == null || "".equals(keyStorePassword.trim())) {
			throw new IllegalArgumentException("\"keyStorePassword\" n\u00e3o poder ser null ou vazia");
		}
		return SINGLETON.initSslContext(context, keyStoreFileAssetsPath, keyStorePassword) ? SINGLETON : null;
	}

	private boolean initSslContext(final Context context, final String filePathDentroDaPastaAssets, final String password) {
		// Rebuilds only when there is no context yet or a different path is asked for. The null
		// check comes first, so bksLoaded, which is unset on the first call, is not dereferenced
		// then. A call with the same path keeps the current context whatever password it passes.
		if (SINGLETON.mSslContext == null || !this.bksLoaded.equals(filePathDentroDaPastaAssets)) {
			try {
				this.bksLoaded = filePathDentroDaPastaAssets;
				mKeyStore = loadKeyStore(context, filePathDentroDaPastaAssets, password);
				mTrustManagerFactory = initTrustManagerFactory(mKeyStore);

				mSslContext = SSLContext.getInstance("TLSv1.2");
				// No key managers are passed, so the context presents no client certificate, and
				// the null random source lets the platform pick its default.
				mSslContext.init(null, mTrustManagerFactory.getTrustManagers(), null);
			} catch (KeyStoreException e) {
				// Clearing the context on failure makes the next call retry the load, since the
				// path was already recorded above.
				mSslContext = null;
				throw new BBSSLKeyStoreFactoryException(e);
			} catch (IOException e) {
				mSslContext = null;
				throw new BBSSLKeyStoreFactoryException(e);
			} catch (NoSuchAlgorithmException e) {
				mSslContext = null;
				throw new BBSSLKeyStoreFactoryException(e);
			} catch (KeyManagementException e) {
				mSslContext = null;
				throw new BBSSLKeyStoreFactoryException(e);
			}
		}
		return true;
	}

	private TrustManagerFactory initTrustManagerFactory(final KeyStore keyStore) throws NoSuchAlgorithmException, KeyStoreException {
		final TrustManagerFactory result = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		result.init(keyStore);
		return result;
	}

	private KeyStore loadKeyStore(final Context context, final String filePathDentroDaPastaAssets, final String password) throws KeyStoreException, IOException {
		final KeyStore keyStore = KeyStore.getInstance("BKS");

		final InputStream inputStream = context.getAssets().open(filePathDentroDaPastaAssets);

		try {
			keyStore.load(inputStream, password.toCharArray());
		} catch (NoSuchAlgorithmException e) {
			throw new BBSSLKeyStoreFactoryException(e);
		} catch (CertificateException e) {
			throw new BBSSLKeyStoreFactoryException(e);
		} finally {
			// Closing in finally releases the asset stream whether load succeeds or throws.
			inputStream.close();
		}
		return keyStore;
	}

	public SSLSocketFactory getFactory() {
		return mSslContext.getSocketFactory();
	}

	public TrustManagerFactory getTrustManagerFactory() {
		return mTrustManagerFactory;
	}
}
