/*
 * Builds the single OkHttpClient shared by the backend and by image loading. When an SSLContext is
 * available, connections use TLSSocketFactoryCompat, which wraps a TLSv1.2 SSLContext built from
 * the injected trust managers and rewrites the enabled protocols of every socket it hands out.
 * Requests pass through the backend interceptor and then the logging interceptor.
 */
package br.com.bb.oewallet.di.module

import br.com.bb.oewallet.http.BackendInterceptor

import dagger.Module
import dagger.Provides

import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import java.net.UnknownHostException
import java.security.SecureRandom
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@Module
class NetworkModule {

    companion object {

        @Provides
        @Singleton
        @JvmStatic
        internal fun provideOkHttpClient(
            sslSocketFactory: SSLContext?,
            trustManagers: Array<TrustManager>?,
            backendInterceptor: BackendInterceptor
        ): OkHttpClient {

            val okHttpClientBuilder = OkHttpClient.Builder()

            // The SSLContext acts only as a switch. When it is null, the builder keeps OkHttp's
            // default socket factory and trust settings. Otherwise the first trust manager must be
            // an X509TrustManager, because OkHttp requires one alongside a custom socket factory.
            sslSocketFactory?.run {
                okHttpClientBuilder.sslSocketFactory(
                    TLSSocketFactoryCompat(trustManagers?.toMutableList()),
                    trustManagers?.get(0) as X509TrustManager
                )
            }

            // Application interceptors run in the order they are added, so the logger sees each
            // request after the backend interceptor has changed it.
            okHttpClientBuilder.addInterceptor(backendInterceptor)

            val logger = HttpLoggingInterceptor()
            // BASIC logs only the request and response lines, not headers or bodies.
            logger.level = HttpLoggingInterceptor.Level.BASIC
            okHttpClientBuilder.addInterceptor(logger)

            // Connect and read waits are raised to 60 seconds each; the write and call timeouts
            // keep OkHttp's defaults.
            okHttpClientBuilder
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)

            return okHttpClientBuilder.build()
        }
    }

    /** Socket factory that enables TLSv1.2 on every socket it creates. */
    class TLSSocketFactoryCompat(trustManagers: List<TrustManager>?) : SSLSocketFactory() {

        /**
         * Set once in init. Every override delegates to it and then passes the new socket through
         * enableTLSOnSocket.
         */
        private var internalSSLSocketFactory: SSLSocketFactory

        init {
            // When trust managers are null, init(null, null, null) falls back to the provider's
            // default trust managers and random source.
            val context: SSLContext = SSLContext.getInstance("TLSv1.2")
            if (trustManagers!=null) {
                context.init(null, trustManagers.toTypedArray(), SecureRandom())
            } else {
                context.init(null, null, null)
            }
            internalSSLSocketFactory = context.socketFactory
        }

        override fun getDefaultCipherSuites(): Array<String?> {
            return internalSSLSocketFactory.defaultCipherSuites
        }

        override fun getSupportedCipherSuites(): Array<String?> {
            return internalSSLSocketFactory.supportedCipherSuites
        }

        @Throws(IOException::class)
        override fun createSocket(): Socket? {
            return enableTLSOnSocket(internalSSLSocketFactory.createSocket())
        }

        @Throws(IOException::class)
        override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket? {
            return enableTLSOnSocket(
                internalSSLSocketFactory.createSocket(
                    s, host,
                    port, autoClose
                )
            )
        }

        @Throws(IOException::class, UnknownHostException::class)
        override fun createSocket(host: String?, port: Int): Socket? {
            return enableTLSOnSocket(internalSSLSocketFactory.createSocket(host, port))
        }

        @Throws(IOException::class, UnknownHostException::class)
        override fun createSocket(
            host: String?, port: Int,
            localHost: InetAddress?, localPort: Int
        ): Socket? {
            return enableTLSOnSocket(
                    internalSSLSocketFactory.createSocket(
                            host, port, localHost, localPort
                    )
            )
        }

        @Throws(IOException::class)
        override fun createSocket(host: InetAddress?, port: Int): Socket? {
            return enableTLSOnSocket(internalSSLSocketFactory.createSocket(host, port))
        }

        @Throws(IOException::class)
        override fun createSocket(
            address: InetAddress?, port: Int,
            localAddress: InetAddress?, localPort: Int
        ): Socket? {
            return enableTLSOnSocket(
                    internalSSLSocketFactory.createSocket(
                            address, port, localAddress, localPort
                    )
            )
        }

        private fun enableTLSOnSocket(socket: Socket?): Socket? {
            // For a socket whose enabled protocols are ["TLSv1", "TLSv1.1", "TLSv1.2"], the result
            // is ["TLSv1.2"]: after this step TLSv1.2 is the only protocol left enabled. Null and
            // non-SSL sockets come back unchanged.
            if (socket != null && socket is SSLSocket) {
                val list: MutableList<String> = ArrayList()
                socket.enabledProtocols.forEach {
                    if (it.uppercase(Locale.getDefault()).contains("TLSv1.2")) {
                        list.add(it)
                    }
                }
                if (!list.contains("TLSv1.2")) { list.add("TLSv1.2") }
                socket.enabledProtocols = list.toTypedArray()
            }
            return socket
        }
    }

}
