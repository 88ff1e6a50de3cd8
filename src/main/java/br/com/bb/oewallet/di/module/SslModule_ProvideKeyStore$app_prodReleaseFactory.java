/*
 * Supplies a KeyStore from SslModule, which takes no inputs, so one stateless factory instance
 * serves every caller. Each get() still calls the module method again.
 */
package br.com.bb.oewallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.security.KeyStore;

public final class SslModule_ProvideKeyStore$app_prodReleaseFactory implements Factory<KeyStore> {
  @Override
  public KeyStore get() {
    return provideKeyStore$app_prodRelease();
  }

  public static SslModule_ProvideKeyStore$app_prodReleaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KeyStore provideKeyStore$app_prodRelease() {
    return Preconditions.checkNotNull(SslModule.provideKeyStore$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holder idiom: INSTANCE is created under class initialisation the first time create() touches
   * this class.
   */
  private static final class InstanceHolder {
    private static final SslModule_ProvideKeyStore$app_prodReleaseFactory INSTANCE = new SslModule_ProvideKeyStore$app_prodReleaseFactory();
  }
}
