/*
 * Supplies the SslModule.CertificateDomain from CertificateModule's Desenv method, calling it on a
 * stored module object with a Context resolved on every get().
 */
package br.com.bb.oewallet.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CertificateModule_ProvideDesenvCertificateInputStream$app_prodReleaseFactory implements Factory<SslModule.CertificateDomain> {
  /**
   * Same module object for the life of this factory; whatever state it holds is shared by all
   * get() calls.
   */
  private final CertificateModule module;

  private final Provider<Context> contextProvider;

  public CertificateModule_ProvideDesenvCertificateInputStream$app_prodReleaseFactory(
      CertificateModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SslModule.CertificateDomain get() {
    // Context is requested from its provider on each call and passed with the stored module to the
    // static method, which holds the null check.
    return provideDesenvCertificateInputStream$app_prodRelease(module, contextProvider.get());
  }

  public static CertificateModule_ProvideDesenvCertificateInputStream$app_prodReleaseFactory create(
      CertificateModule module, Provider<Context> contextProvider) {
    return new CertificateModule_ProvideDesenvCertificateInputStream$app_prodReleaseFactory(
        module, contextProvider);
  }

  public static SslModule.CertificateDomain provideDesenvCertificateInputStream$app_prodRelease(
      CertificateModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideDesenvCertificateInputStream$app_prodRelease(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
