/*
 * Dagger factory that builds the Backend. It holds providers for the OkHttpClient, the converter
 * and call adapter factory arrays, and the Context. On each get() it resolves all four and passes
 * them to BackendModule's provide method. create is equivalent to the constructor, and the static
 * provide method can be called directly with ready values.
 */
package br.com.bb.oewallet.di.module;

import android.content.Context;

import br.com.bb.oewallet.http.Backend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BackendModule_ProvideBackend$app_prodReleaseFactory implements Factory<Backend> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Converter.Factory[]> converterFactoriesProvider;

  private final Provider<CallAdapter.Factory[]> callAdapterFactoriesProvider;

  private final Provider<Context> contextProvider;

  public BackendModule_ProvideBackend$app_prodReleaseFactory(Provider<OkHttpClient> clientProvider,
      Provider<Converter.Factory[]> converterFactoriesProvider,
      Provider<CallAdapter.Factory[]> callAdapterFactoriesProvider,
      Provider<Context> contextProvider) {
    this.clientProvider = clientProvider;
    this.converterFactoriesProvider = converterFactoriesProvider;
    this.callAdapterFactoriesProvider = callAdapterFactoriesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Backend get() {
    // Resolves the providers in the order client, converters, call adapters, context, on every
    // call, so any side effects of those providers happen in that order each time.
    return provideBackend$app_prodRelease(clientProvider.get(), converterFactoriesProvider.get(), callAdapterFactoriesProvider.get(), contextProvider.get());
  }

  public static BackendModule_ProvideBackend$app_prodReleaseFactory create(
      Provider<OkHttpClient> clientProvider, Provider<Converter.Factory[]> converterFactoriesProvider,
      Provider<CallAdapter.Factory[]> callAdapterFactoriesProvider,
      Provider<Context> contextProvider) {
    return new BackendModule_ProvideBackend$app_prodReleaseFactory(clientProvider, converterFactoriesProvider, callAdapterFactoriesProvider, contextProvider);
  }

  public static Backend provideBackend$app_prodRelease(OkHttpClient client,
      Converter.Factory[] converterFactories, CallAdapter.Factory[] callAdapterFactories, Context context) {
    // A null Backend from the module becomes a NullPointerException with this message rather than
    // a null result.
    return Preconditions.checkNotNull(BackendModule.provideBackend$app_prodRelease(client, converterFactories, callAdapterFactories, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
