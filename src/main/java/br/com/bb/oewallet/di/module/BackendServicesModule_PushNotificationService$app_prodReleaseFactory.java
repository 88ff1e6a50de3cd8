package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.http.Backend;
import br.com.bb.oewallet.http.service.PushNotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies PushNotificationService. Unlike the other service factories, it holds no Backend
 * provider.
 */
public final class BackendServicesModule_PushNotificationService$app_prodReleaseFactory implements Factory<PushNotificationService> {
  /**
   * Throws NullPointerException if the module returns null for the given Backend.
   */
  public static PushNotificationService pushNotificationService$app_prodRelease(
      Backend backend) {
    return Preconditions.checkNotNull(
        BackendServicesModule.pushNotificationService$app_prodRelease(backend),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PushNotificationService get() {
    return pushNotificationService$app_prodRelease(null);
  }
}
