/*
 * Supplies LoginService: get() takes a Backend from backendProvider and returns what
 * BackendServicesModule builds from it, after a null check.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.http.Backend;
import br.com.bb.oewallet.http.service.LoginService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackendServicesModule_ProvideLoginService$app_prodReleaseFactory implements Factory<LoginService> {
  private final Provider<Backend> backendProvider;

  public BackendServicesModule_ProvideLoginService$app_prodReleaseFactory(
      Provider<Backend> backendProvider) {
    this.backendProvider = backendProvider;
  }

  @Override
  public LoginService get() {
    // Nothing is cached, so two get() calls mean two Backend lookups and two module calls; any
    // sharing of instances is decided by the provider and the module.
    return provideLoginService$app_prodRelease(backendProvider.get());
  }

  public static BackendServicesModule_ProvideLoginService$app_prodReleaseFactory create(
      Provider<Backend> backendProvider) {
    return new BackendServicesModule_ProvideLoginService$app_prodReleaseFactory(backendProvider);
  }

  public static LoginService provideLoginService$app_prodRelease(Backend backend) {
    // Throws NullPointerException with this message if the module hands back null.
    return Preconditions.checkNotNull(
        BackendServicesModule.provideLoginService$app_prodRelease(backend),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
