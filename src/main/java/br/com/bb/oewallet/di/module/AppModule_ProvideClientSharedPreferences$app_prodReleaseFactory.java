/*
 * Dagger factory that supplies the client SharedPreferences. Each get() takes a Context from its
 * provider and calls AppModule's provide method, and this class caches nothing between calls.
 */
package br.com.bb.oewallet.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideClientSharedPreferences$app_prodReleaseFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideClientSharedPreferences$app_prodReleaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideClientSharedPreferences$app_prodRelease(contextProvider.get());
  }

  public static AppModule_ProvideClientSharedPreferences$app_prodReleaseFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideClientSharedPreferences$app_prodReleaseFactory(contextProvider);
  }

  public static SharedPreferences provideClientSharedPreferences$app_prodRelease(Context context) {
    // A null result from the module becomes a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(AppModule.provideClientSharedPreferences$app_prodRelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
