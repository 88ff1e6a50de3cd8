/*
 * Provides, through Dagger, an empty KeyStore of the default type and a TLS SSLContext. To build
 * the context, it first reads the production, development and staging certificate streams, in that
 * order, into the injected KeyStore as X.509 entries named after each stream's domain. It then
 * initialises TLS with the injected trust managers. Any exception along the way is logged, and the
 * provider returns null instead of a context.
 */
package br.com.bb.oewallet.di.module

import dagger.Module
import dagger.Provides
import java.io.BufferedInputStream
import java.io.InputStream
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateFactory
import javax.inject.Named
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import timber.log.Timber

@Module
class SslModule {

    data class CertificateDomain(val certificate: InputStream, val domain: String)

    companion object {

        /** The names CertificateModule gives the production, development and staging certificates. */
        const val NAMED_PROD = "aprovisionamento.v2.m2"
        const val NAMED_DEVEL = "aprovisionamento_desenv.v2.m2"
        const val NAMED_STAGING = "aprovisionamento_hml.v2.m2"

        @Provides
        @JvmStatic
        internal fun provideKeyStore(): KeyStore {
            // load(null, null) starts an empty store; a KeyStore has to be loaded before
            // setCertificateEntry will accept entries.
            return KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null, null) }
        }

        /**
         * Each parsed certificate goes into keyStore, replacing any entry that already has the
         * same alias. If two streams share a domain, the later stream's certificates overwrite the
         * earlier ones: for example, two certificates for domain d end up under d and d.1.
         */
        private fun loadKeyStore(
            stream: InputStream,
            certificateFactory: CertificateFactory,
            domain: String,
            keyStore: KeyStore
        ) {

            // use closes the buffered stream, and with it the injected stream, even when parsing
            // throws.
            BufferedInputStream(stream).use { bis ->

                // Reads certificates until the buffered stream reports no bytes left; the first is
                // stored under the domain alias, later ones under the domain alias with an index.
                var index = 0
                while (bis.available() > 0) {
                    keyStore.setCertificateEntry(
                        if (index == 0) domain else "$domain.$index",
                        certificateFactory.generateCertificate(bis)
                    )
                    index++
                }
            }
        }

        @Provides
        @JvmStatic
        internal fun provideSslContext(
            keyStore: KeyStore,
            @Named(NAMED_PROD) certInputStream: CertificateDomain,
            @Named(NAMED_DEVEL) desenvCertInputStream: CertificateDomain,
            @Named(NAMED_STAGING) hmCertInputStream: CertificateDomain,
            trustManagers: Array<TrustManager>
        ): SSLContext? {

            // Stays null unless every load and the TLS setup succeed.
            var sslContext: SSLContext? = null

            try {
                val certificateFactory = CertificateFactory.getInstance("X.509")

                loadKeyStore(certInputStream.certificate, certificateFactory, certInputStream.domain, keyStore)
                loadKeyStore(desenvCertInputStream.certificate, certificateFactory, desenvCertInputStream.domain, keyStore)
                loadKeyStore(hmCertInputStream.certificate, certificateFactory, hmCertInputStream.domain, keyStore)


                val context = SSLContext.getInstance("TLS")
                // With null key managers, no client certificate is presented. Server trust is
                // decided by the injected trustManagers.
                context.init(null, trustManagers, SecureRandom())
                sslContext = context
            } catch (e: Exception) {
                // A failure while loading any stream or setting up TLS ends up here, so callers of
                // this provider must handle a null SSLContext.
                Timber.e(e)
            }

            return sslContext
        }
    }
}
