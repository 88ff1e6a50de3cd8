/*
 * Supplies the array of Retrofit converter factories, built by BackendModule from the Gson
 * instance its provider returns.
 */
package br.com.bb.oewallet.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class BackendModule_ProvideConverterFactories$app_prodReleaseFactory implements Factory<Converter.Factory[]> {
  private final Provider<Gson> gsonProvider;

  public BackendModule_ProvideConverterFactories$app_prodReleaseFactory(
      Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter.Factory[] get() {
    // Each call asks gsonProvider again and calls the module again; nothing here is cached.
    return provideConverterFactories$app_prodRelease(gsonProvider.get());
  }

  public static BackendModule_ProvideConverterFactories$app_prodReleaseFactory create(
      Provider<Gson> gsonProvider) {
    return new BackendModule_ProvideConverterFactories$app_prodReleaseFactory(gsonProvider);
  }

  public static Converter.Factory[] provideConverterFactories$app_prodRelease(Gson gson) {
    // A null array from the module surfaces here as a NullPointerException carrying the message
    // below, not later inside Retrofit.
    return Preconditions.checkNotNull(
        BackendModule.provideConverterFactories$app_prodRelease(gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
