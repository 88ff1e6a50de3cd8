/*
 * Supplies a SslModule.CertificateDomain from CertificateModule's Hml method; this factory, the
 * certificate one and the Desenv one share the same shape and differ only in which module method
 * they call.
 */
package br.com.bb.oewallet.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CertificateModule_ProvideHmlCertificateInputStream$app_prodReleaseFactory implements Factory<SslModule.CertificateDomain> {
  private final CertificateModule module;

  private final Provider<Context> contextProvider;

  /**
   * Both arguments are stored as given; a null module would only fail when get() calls into it.
   */
  public CertificateModule_ProvideHmlCertificateInputStream$app_prodReleaseFactory(
      CertificateModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SslModule.CertificateDomain get() {
    return provideHmlCertificateInputStream$app_prodRelease(module, contextProvider.get());
  }

  public static CertificateModule_ProvideHmlCertificateInputStream$app_prodReleaseFactory create(
      CertificateModule module, Provider<Context> contextProvider) {
    return new CertificateModule_ProvideHmlCertificateInputStream$app_prodReleaseFactory(
        module, contextProvider);
  }

  public static SslModule.CertificateDomain provideHmlCertificateInputStream$app_prodRelease(
      CertificateModule instance, Context context) {
    // The static method can be called with any module and Context; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideHmlCertificateInputStream$app_prodRelease(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
