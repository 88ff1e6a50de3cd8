/*
 * Supplies the TrustManager array that CertificateModule builds from a KeyStore; the stored module
 * object and the KeyStore provider are both used on each get().
 */
package br.com.bb.oewallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.security.KeyStore;

import javax.inject.Provider;
import javax.net.ssl.TrustManager;

public final class CertificateModule_ProvideTrustManagers$app_prodReleaseFactory implements Factory<TrustManager[]> {
  private final CertificateModule module;

  /**
   * Read on every get(), so the trust managers are built from whatever KeyStore the provider
   * returns at that time.
   */
  private final Provider<KeyStore> keyStoreProvider;

  public CertificateModule_ProvideTrustManagers$app_prodReleaseFactory(
      CertificateModule module, Provider<KeyStore> keyStoreProvider) {
    this.module = module;
    this.keyStoreProvider = keyStoreProvider;
  }

  @Override
  public TrustManager[] get() {
    return provideTrustManagers$app_prodRelease(module, keyStoreProvider.get());
  }

  public static CertificateModule_ProvideTrustManagers$app_prodReleaseFactory create(
      CertificateModule module, Provider<KeyStore> keyStoreProvider) {
    return new CertificateModule_ProvideTrustManagers$app_prodReleaseFactory(
        module, keyStoreProvider);
  }

  public static TrustManager[] provideTrustManagers$app_prodRelease(
      CertificateModule instance, KeyStore keyStore) {
    // An empty array passes this check; only a null array throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        instance.provideTrustManagers$app_prodRelease(keyStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
