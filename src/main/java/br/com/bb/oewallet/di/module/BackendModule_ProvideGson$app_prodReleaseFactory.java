/*
 * Supplies the Gson instance that BackendModule builds with no inputs; create() hands out one
 * shared factory, and each get() calls the module again.
 */
package br.com.bb.oewallet.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BackendModule_ProvideGson$app_prodReleaseFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson$app_prodRelease();
  }

  public static BackendModule_ProvideGson$app_prodReleaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson$app_prodRelease() {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        BackendModule.provideGson$app_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final BackendModule_ProvideGson$app_prodReleaseFactory INSTANCE = new BackendModule_ProvideGson$app_prodReleaseFactory();
  }
}
