/*
 * Supplies the array of Retrofit call adapter factories from BackendModule, which takes no inputs,
 * so one shared factory instance serves every caller.
 */
package br.com.bb.oewallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

public final class BackendModule_ProvideCallAdapterFactories$app_prodReleaseFactory implements Factory<CallAdapter.Factory[]> {
  @Override
  public CallAdapter.Factory[] get() {
    return provideCallAdapterFactories$app_prodRelease();
  }

  public static BackendModule_ProvideCallAdapterFactories$app_prodReleaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CallAdapter.Factory[] provideCallAdapterFactories$app_prodRelease() {
    return Preconditions.checkNotNull(
        BackendModule.provideCallAdapterFactories$app_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class is loaded only when create() first reads INSTANCE, so the JVM builds the
   * single instance lazily and just once.
   */
  private static final class InstanceHolder {
    private static final BackendModule_ProvideCallAdapterFactories$app_prodReleaseFactory INSTANCE =
        new BackendModule_ProvideCallAdapterFactories$app_prodReleaseFactory();
  }
}
