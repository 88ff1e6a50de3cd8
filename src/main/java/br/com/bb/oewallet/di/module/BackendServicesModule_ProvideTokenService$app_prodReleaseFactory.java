/*
 * Supplies TokenService by handing the Backend from backendProvider to BackendServicesModule and
 * returning its non-null result.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.http.Backend;
import br.com.bb.oewallet.http.service.TokenService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackendServicesModule_ProvideTokenService$app_prodReleaseFactory implements Factory<TokenService> {
  private final Provider<Backend> backendProvider;

  public BackendServicesModule_ProvideTokenService$app_prodReleaseFactory(
      Provider<Backend> backendProvider) {
    // Only stores the provider; holding it rather than a Backend delays building the Backend until
    // the first get().
    this.backendProvider = backendProvider;
  }

  @Override
  public TokenService get() {
    return provideTokenService$app_prodRelease(backendProvider.get());
  }

  public static BackendServicesModule_ProvideTokenService$app_prodReleaseFactory create(
      Provider<Backend> backendProvider) {
    return new BackendServicesModule_ProvideTokenService$app_prodReleaseFactory(backendProvider);
  }

  public static TokenService provideTokenService$app_prodRelease(Backend backend) {
    // If the module returns null, the call throws NullPointerException with the text below instead
    // of returning null.
    return Preconditions.checkNotNull(
        BackendServicesModule.provideTokenService$app_prodRelease(backend),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
