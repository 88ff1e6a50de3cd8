/*
 * Dagger factory for AppDispatchers with no dependencies. One shared factory instance serves every
 * caller, while each get() still calls AppModule anew.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideAppDispatchers$app_prodReleaseFactory implements Factory<AppDispatchers> {
  @Override
  public AppDispatchers get() {
    return provideAppDispatchers$app_prodRelease();
  }

  public static AppModule_ProvideAppDispatchers$app_prodReleaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppDispatchers provideAppDispatchers$app_prodRelease() {
    return Preconditions.checkNotNull(AppModule.provideAppDispatchers$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // The holder class creates the single factory instance lazily, when create() first reads
  // INSTANCE.
  private static final class InstanceHolder {
    private static final AppModule_ProvideAppDispatchers$app_prodReleaseFactory INSTANCE = new AppModule_ProvideAppDispatchers$app_prodReleaseFactory();
  }
}
