/*
 * Supplies AprovisionamentoService from a Backend: the constructor and create() only store the
 * Backend provider, and each get() resolves the Backend and passes it to the static provide
 * method, which delegates to BackendServicesModule.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.http.Backend;
import br.com.bb.oewallet.http.service.AprovisionamentoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackendServicesModule_ProvideAprovisionamentoService$app_prodReleaseFactory implements Factory<AprovisionamentoService> {
  private final Provider<Backend> backendProvider;

  public BackendServicesModule_ProvideAprovisionamentoService$app_prodReleaseFactory(
      Provider<Backend> backendProvider) {
    this.backendProvider = backendProvider;
  }

  @Override
  public AprovisionamentoService get() {
    // The Backend is requested before the module runs, so a failure building the Backend stops
    // here and the module is never called.
    return provideAprovisionamentoService$app_prodRelease(backendProvider.get());
  }

  public static BackendServicesModule_ProvideAprovisionamentoService$app_prodReleaseFactory create(
      Provider<Backend> backendProvider) {
    return new BackendServicesModule_ProvideAprovisionamentoService$app_prodReleaseFactory(backendProvider);
  }

  public static AprovisionamentoService provideAprovisionamentoService$app_prodRelease(
      Backend backend) {
    // A null service from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        BackendServicesModule.provideAprovisionamentoService$app_prodRelease(backend),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
