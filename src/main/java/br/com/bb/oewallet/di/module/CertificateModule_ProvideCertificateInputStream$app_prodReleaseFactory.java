/*
 * Supplies a SslModule.CertificateDomain by calling an instance method on a CertificateModule
 * object with a Context from its provider. Unlike the static module methods, this needs the module
 * object itself, so the factory stores it alongside the provider.
 */
package br.com.bb.oewallet.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CertificateModule_ProvideCertificateInputStream$app_prodReleaseFactory implements Factory<SslModule.CertificateDomain> {
  /**
   * The module instance passed in at construction; every get() calls into this same object.
   */
  private final CertificateModule module;

  private final Provider<Context> contextProvider;

  public CertificateModule_ProvideCertificateInputStream$app_prodReleaseFactory(
      CertificateModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SslModule.CertificateDomain get() {
    return provideCertificateInputStream$app_prodRelease(module, contextProvider.get());
  }

  public static CertificateModule_ProvideCertificateInputStream$app_prodReleaseFactory create(
      CertificateModule module, Provider<Context> contextProvider) {
    return new CertificateModule_ProvideCertificateInputStream$app_prodReleaseFactory(
        module, contextProvider);
  }

  public static SslModule.CertificateDomain provideCertificateInputStream$app_prodRelease(
      CertificateModule instance, Context context) {
    // The module's result is null-checked; null throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        instance.provideCertificateInputStream$app_prodRelease(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
