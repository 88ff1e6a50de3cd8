/*
 * Supplies the OkHttpClient binding to Dagger by holding three providers and, on each get(),
 * pulling an SSLContext, a TrustManager array and a BackendInterceptor from them and handing all
 * three to NetworkModule's static provider method. The static create method builds the factory
 * from the providers, and the static provide method lets callers obtain a client directly from
 * ready values without a factory instance.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.http.BackendInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClient$app_prodReleaseFactory implements Factory<OkHttpClient> {
  private final Provider<SSLContext> sslContextProvider;

  private final Provider<TrustManager[]> trustManagersProvider;

  private final Provider<BackendInterceptor> backendInterceptorProvider;

  public NetworkModule_ProvideOkHttpClient$app_prodReleaseFactory(
      Provider<SSLContext> sslContextProvider, Provider<TrustManager[]> trustManagersProvider,
      Provider<BackendInterceptor> backendInterceptorProvider) {
    this.sslContextProvider = sslContextProvider;
    this.trustManagersProvider = trustManagersProvider;
    this.backendInterceptorProvider = backendInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here: every call asks all three providers again and passes their results
    // to NetworkModule, so any reuse of the client depends on how this factory is wrapped.
    return provideOkHttpClient$app_prodRelease(sslContextProvider.get(), trustManagersProvider.get(), backendInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClient$app_prodReleaseFactory create(
      Provider<SSLContext> sslContextProvider, Provider<TrustManager[]> trustManagersProvider,
      Provider<BackendInterceptor> backendInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClient$app_prodReleaseFactory(sslContextProvider, trustManagersProvider, backendInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient$app_prodRelease(SSLContext sslContext,
      TrustManager[] trustManagers, BackendInterceptor backendInterceptor) {
    // If NetworkModule returns null, this throws with the given message instead of passing null
    // on, because the binding is not declared nullable.
    return Preconditions.checkNotNull(NetworkModule.provideOkHttpClient$app_prodRelease(sslContext, trustManagers, backendInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
