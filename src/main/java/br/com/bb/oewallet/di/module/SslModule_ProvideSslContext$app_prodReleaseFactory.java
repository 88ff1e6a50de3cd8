/*
 * Feeds SslModule the inputs it needs to build an SSLContext: a KeyStore, three CertificateDomain
 * values and an array of trust managers. get() pulls each input from its own provider and passes
 * it straight through in the order the module method declares. Nothing is kept between calls, so
 * every get() asks SslModule for a context again.
 */
package br.com.bb.oewallet.di.module;

import dagger.internal.Factory;

import java.security.KeyStore;

import javax.inject.Provider;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * The provides method is @Nullable (it returns null when the certificates cannot be loaded), so
 * no null check is made here.
 */
public final class SslModule_ProvideSslContext$app_prodReleaseFactory implements Factory<SSLContext> {
  private final Provider<KeyStore> keyStoreProvider;

  /**
   * The three CertificateDomain providers share one type, so only their position in the
   * constructor and in create() tells them apart here. Swapping two of them still compiles but
   * hands SslModule the wrong certificate source.
   */
  private final Provider<SslModule.CertificateDomain> certInputStreamProvider;

  private final Provider<SslModule.CertificateDomain> desenvCertInputStreamProvider;

  private final Provider<SslModule.CertificateDomain> hmCertInputStreamProvider;

  private final Provider<TrustManager[]> trustManagersProvider;

  public SslModule_ProvideSslContext$app_prodReleaseFactory(Provider<KeyStore> keyStoreProvider,
      Provider<SslModule.CertificateDomain> certInputStreamProvider,
      Provider<SslModule.CertificateDomain> desenvCertInputStreamProvider,
      Provider<SslModule.CertificateDomain> hmCertInputStreamProvider,
      Provider<TrustManager[]> trustManagersProvider) {
    this.keyStoreProvider = keyStoreProvider;
    this.certInputStreamProvider = certInputStreamProvider;
    this.desenvCertInputStreamProvider = desenvCertInputStreamProvider;
    this.hmCertInputStreamProvider = hmCertInputStreamProvider;
    this.trustManagersProvider = trustManagersProvider;
  }

  @Override
  public SSLContext get() {
    // Each of the five providers is called once per get(), left to right.
    return provideSslContext$app_prodRelease(keyStoreProvider.get(), certInputStreamProvider.get(), desenvCertInputStreamProvider.get(), hmCertInputStreamProvider.get(), trustManagersProvider.get());
  }

  public static SslModule_ProvideSslContext$app_prodReleaseFactory create(
      Provider<KeyStore> keyStoreProvider,
      Provider<SslModule.CertificateDomain> certInputStreamProvider,
      Provider<SslModule.CertificateDomain> desenvCertInputStreamProvider,
      Provider<SslModule.CertificateDomain> hmCertInputStreamProvider,
      Provider<TrustManager[]> trustManagersProvider) {
    return new SslModule_ProvideSslContext$app_prodReleaseFactory(keyStoreProvider, certInputStreamProvider, desenvCertInputStreamProvider, hmCertInputStreamProvider, trustManagersProvider);
  }

  /**
   * Static, so the values can be passed in directly without a factory instance.
   */
  public static SSLContext provideSslContext$app_prodRelease(KeyStore keyStore,
      SslModule.CertificateDomain certInputStream, SslModule.CertificateDomain desenvCertInputStream,
      SslModule.CertificateDomain hmCertInputStream, TrustManager[] trustManagers) {
    return SslModule.provideSslContext$app_prodRelease(keyStore, certInputStream, desenvCertInputStream, hmCertInputStream, trustManagers);
  }
}
