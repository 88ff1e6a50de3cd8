/*
 * Supplies the OkHttpClient that NetworkModule's companion builds from three inputs: an
 * SSLContext, a TrustManager array and a BackendInterceptor. Each input has its own provider,
 * stored at construction and read on every get(); the resolved values go straight to the companion
 * method, and a null client is rejected.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.http.BackendInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import okhttp3.OkHttpClient;

public final class NetworkModule_Companion_ProvideOkHttpClient$app_prodReleaseFactory implements Factory<OkHttpClient> {
  private final Provider<SSLContext> sslContextProvider;

  /**
   * The array is passed on exactly as the provider returns it; this factory neither copies nor
   * checks it.
   */
  private final Provider<TrustManager[]> trustManagersProvider;

  private final Provider<BackendInterceptor> backendInterceptorProvider;

  public NetworkModule_Companion_ProvideOkHttpClient$app_prodReleaseFactory(
      Provider<SSLContext> sslContextProvider,
      Provider<TrustManager[]> trustManagersProvider,
      Provider<BackendInterceptor> backendInterceptorProvider) {
    this.sslContextProvider = sslContextProvider;
    this.trustManagersProvider = trustManagersProvider;
    this.backendInterceptorProvider = backendInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the SSLContext is resolved first, then the trust
    // managers, then the interceptor; if one provider throws, the later ones are not called.
    return provideOkHttpClient$app_prodRelease(
        sslContextProvider.get(), trustManagersProvider.get(), backendInterceptorProvider.get());
  }

  public static NetworkModule_Companion_ProvideOkHttpClient$app_prodReleaseFactory create(
      Provider<SSLContext> sslContextProvider,
      Provider<TrustManager[]> trustManagersProvider,
      Provider<BackendInterceptor> backendInterceptorProvider) {
    return new NetworkModule_Companion_ProvideOkHttpClient$app_prodReleaseFactory(
        sslContextProvider, trustManagersProvider, backendInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient$app_prodRelease(
      SSLContext sslContext, TrustManager[] trustManagers, BackendInterceptor backendInterceptor) {
    // A null client from the companion method throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        NetworkModule.Companion.provideOkHttpClient$app_prodRelease(
            sslContext, trustManagers, backendInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
