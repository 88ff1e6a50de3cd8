/*
 * Builds PushProvisioningRepository from a provisioning service, a token service and dispatchers.
 * get() resolves all three providers and passes the results to newInstance(), which calls the
 * constructor. Every get() queries the providers again, so whether repositories share these
 * objects depends on the providers' bindings.
 */
package br.com.bb.oewallet.repository;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.http.service.AprovisionamentoService;
import br.com.bb.oewallet.http.service.TokenService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushProvisioningRepository_Factory
    implements Factory<PushProvisioningRepository> {
  private final Provider<AprovisionamentoService> aprovisionamentoServiceProvider;

  private final Provider<TokenService> tokenServiceProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public PushProvisioningRepository_Factory(
      Provider<AprovisionamentoService> aprovisionamentoServiceProvider,
      Provider<TokenService> tokenServiceProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.aprovisionamentoServiceProvider = aprovisionamentoServiceProvider;
    this.tokenServiceProvider = tokenServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PushProvisioningRepository get() {
    // The provisioning provider is asked first, then the token provider, then the dispatchers
    // provider; an exception from one skips the rest.
    return newInstance(aprovisionamentoServiceProvider.get(), tokenServiceProvider.get(),
        dispatchersProvider.get());
  }

  /**
   * Static alternative to the constructor, with the same argument order.
   */
  public static PushProvisioningRepository_Factory create(
      Provider<AprovisionamentoService> aprovisionamentoServiceProvider,
      Provider<TokenService> tokenServiceProvider, Provider<AppDispatchers> dispatchersProvider) {
    return new PushProvisioningRepository_Factory(aprovisionamentoServiceProvider,
        tokenServiceProvider, dispatchersProvider);
  }

  /**
   * Builds the repository from values already at hand, skipping the providers entirely.
   */
  public static PushProvisioningRepository newInstance(
      AprovisionamentoService aprovisionamentoService, TokenService tokenService,
      AppDispatchers dispatchers) {
    return new PushProvisioningRepository(aprovisionamentoService, tokenService, dispatchers);
  }
}
