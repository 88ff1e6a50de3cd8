/*
 * Supplies NotificacaoService from the Backend given by its provider, through
 * BackendServicesModule, refusing a null service.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.http.Backend;
import br.com.bb.oewallet.http.service.NotificacaoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackendServicesModule_ProvideNotificacaoService$app_prodReleaseFactory implements Factory<NotificacaoService> {
  private final Provider<Backend> backendProvider;

  public BackendServicesModule_ProvideNotificacaoService$app_prodReleaseFactory(
      Provider<Backend> backendProvider) {
    this.backendProvider = backendProvider;
  }

  @Override
  public NotificacaoService get() {
    return provideNotificacaoService$app_prodRelease(backendProvider.get());
  }

  /**
   * Static entry point that wraps the given Backend provider without calling it, so no Backend is
   * built until get() runs.
   */
  public static BackendServicesModule_ProvideNotificacaoService$app_prodReleaseFactory create(
      Provider<Backend> backendProvider) {
    return new BackendServicesModule_ProvideNotificacaoService$app_prodReleaseFactory(backendProvider);
  }

  /**
   * Callable directly with a Backend; it skips the provider and applies the same null check,
   * throwing NullPointerException with the message below.
   */
  public static NotificacaoService provideNotificacaoService$app_prodRelease(Backend backend) {
    return Preconditions.checkNotNull(
        BackendServicesModule.provideNotificacaoService$app_prodRelease(backend),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
