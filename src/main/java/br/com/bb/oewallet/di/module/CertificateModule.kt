/*
 * Pairs certificate files from the app assets with host names under three @Named keys, and builds
 * trust managers from an injected KeyStore. Its providers are instance methods, so Dagger creates
 * a module instance to call them.
 */
package br.com.bb.oewallet.di.module

import android.content.Context

import dagger.Module
import dagger.Provides

import java.security.KeyStore

import javax.inject.Named
import javax.inject.Singleton
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory

@Module
class CertificateModule {

    /**
     * Not scoped: each injection of this key opens a fresh asset stream, and a missing asset makes
     * open throw IOException.
     */
    @Provides
    @Named("aprovisionamento.v2.m2")
    internal fun provideCertificateInputStream(context: Context): SslModule.CertificateDomain = context.assets.open("AC_Sectigo_Raiz.cer").let {
        SslModule.CertificateDomain(
            it, "api.example"
        )
    }

    @Provides
    @Named("aprovisionamento_desenv.v2.m2")
    internal fun provideDesenvCertificateInputStream(context: Context): SslModule.CertificateDomain = context.assets.open("wallet.desenv.bb.com.br_geotrust_ev_rsa_ca_g2_.cer").let {
        SslModule.CertificateDomain(
            it, "api-dev.example"
        )
    }

    @Provides
    @Named("aprovisionamento_hml.v2.m2")
    internal fun provideHmlCertificateInputStream(context: Context): SslModule.CertificateDomain = context.assets.open("digicert_global_root_g2.cer").let {
        SslModule.CertificateDomain(
            it, "api-hml.example"
        )
    }

    @Provides
    @Singleton
    internal fun provideTrustManagers(keyStore: KeyStore): Array<TrustManager> {
        // The factory uses the platform default algorithm. Calling init with the KeyStore makes
        // the managers trust what that store holds, and with returns the array as its last
        // expression.
        return with(TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())) {
            init(keyStore)
            trustManagers
        }
    }
}
