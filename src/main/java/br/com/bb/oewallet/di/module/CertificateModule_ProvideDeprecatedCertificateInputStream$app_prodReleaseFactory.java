/*
 * Supplies an SslModule.CertificateDomain to the Dagger graph. Unlike a static provider, it keeps
 * the CertificateModule instance and calls the provide method on it. get() resolves a Context from
 * the provider, passes it along, and rejects a null result.
 */
package br.com.bb.oewallet.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CertificateModule_ProvideDeprecatedCertificateInputStream$app_prodReleaseFactory implements Factory<SslModule.CertificateDomain> {
    /**
     * Kept because the provide method is an instance method, so a module object must be present
     * for every get().
     */
    private final CertificateModule module;
    /**
     * Resolved on each get(); nothing is cached here, so every call runs the module method again.
     */
    private final Provider<Context> contextProvider;

    public CertificateModule_ProvideDeprecatedCertificateInputStream$app_prodReleaseFactory(CertificateModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SslModule.CertificateDomain get() {
        return provideDeprecatedCertificateInputStream$app_prodRelease(module, contextProvider.get());
    }

    public static CertificateModule_ProvideDeprecatedCertificateInputStream$app_prodReleaseFactory create(CertificateModule module, Provider<Context> contextProvider) {
        return new CertificateModule_ProvideDeprecatedCertificateInputStream$app_prodReleaseFactory(module, contextProvider);
    }

    /**
     * Static entry point that takes the module explicitly; Preconditions.checkNotNull throws
     * NullPointerException if the module returns null.
     */
    public static SslModule.CertificateDomain provideDeprecatedCertificateInputStream$app_prodRelease(CertificateModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideDeprecatedCertificateInputStream$app_prodRelease(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
