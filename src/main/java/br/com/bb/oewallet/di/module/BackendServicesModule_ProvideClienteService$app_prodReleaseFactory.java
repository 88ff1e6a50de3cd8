/*
 * Supplies ClienteService by resolving a Backend and delegating to BackendServicesModule, whose
 * result must not be null.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.http.Backend;
import br.com.bb.oewallet.http.service.ClienteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackendServicesModule_ProvideClienteService$app_prodReleaseFactory implements Factory<ClienteService> {
  /**
   * Kept instead of a resolved Backend so that a Backend is only obtained when get() runs, once
   * per call.
   */
  private final Provider<Backend> backendProvider;

  public BackendServicesModule_ProvideClienteService$app_prodReleaseFactory(
      Provider<Backend> backendProvider) {
    this.backendProvider = backendProvider;
  }

  @Override
  public ClienteService get() {
    return provideClienteService$app_prodRelease(backendProvider.get());
  }

  public static BackendServicesModule_ProvideClienteService$app_prodReleaseFactory create(
      Provider<Backend> backendProvider) {
    return new BackendServicesModule_ProvideClienteService$app_prodReleaseFactory(backendProvider);
  }

  public static ClienteService provideClienteService$app_prodRelease(Backend backend) {
    // The static form lets callers build the service from a Backend they already hold; a null
    // result throws NullPointerException.
    return Preconditions.checkNotNull(
        BackendServicesModule.provideClienteService$app_prodRelease(backend),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
