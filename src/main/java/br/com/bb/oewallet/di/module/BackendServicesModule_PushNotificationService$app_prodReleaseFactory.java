/*
 * Wires BackendServicesModule's push notification method into the injection graph: the provider
 * passed to the constructor is held and read on each get(), then its Backend goes through a
 * null-checked module call.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.http.Backend;
import br.com.bb.oewallet.http.service.PushNotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PushNotificationService from the Backend its provider gives.
 */
public final class BackendServicesModule_PushNotificationService$app_prodReleaseFactory implements Factory<PushNotificationService> {
  private final Provider<Backend> backendProvider;

  public BackendServicesModule_PushNotificationService$app_prodReleaseFactory(Provider<Backend> backendProvider) {
    this.backendProvider = backendProvider;
  }

  public static PushNotificationService pushNotificationService$app_prodRelease(
      Backend backend) {
    // A null return from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        BackendServicesModule.pushNotificationService$app_prodRelease(backend),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PushNotificationService get() {
    // Backend is resolved afresh on each call; this factory stores no service.
    return pushNotificationService$app_prodRelease(backendProvider.get());
  }
}
