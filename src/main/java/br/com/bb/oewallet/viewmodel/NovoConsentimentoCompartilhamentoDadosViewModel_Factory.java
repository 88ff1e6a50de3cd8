/*
 * Assembles a NovoConsentimentoCompartilhamentoDadosViewModel from a RecepcaoService and
 * AppDispatchers given to its constructor. It then sets a ClientRepository through
 * BaseViewModel_MembersInjector rather than the CoroutineScopeViewModel injector used by several
 * sibling factories. Each get() queries all three providers once and returns a new object. create
 * builds the factory from providers, and newInstance performs construction alone.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.http.service.RecepcaoService;
import br.com.bb.oewallet.repository.ClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NovoConsentimentoCompartilhamentoDadosViewModel_Factory implements Factory<NovoConsentimentoCompartilhamentoDadosViewModel> {
  private final Provider<RecepcaoService> recepcaoServiceProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<ClientRepository> clientRepoProvider;

  public NovoConsentimentoCompartilhamentoDadosViewModel_Factory(
      Provider<RecepcaoService> recepcaoServiceProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.recepcaoServiceProvider = recepcaoServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public NovoConsentimentoCompartilhamentoDadosViewModel get() {
    // The client repository is injected only after this constructor returns, so it is unavailable
    // during construction.
    NovoConsentimentoCompartilhamentoDadosViewModel instance = newInstance(recepcaoServiceProvider.get(), dispatchersProvider.get());
    BaseViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static NovoConsentimentoCompartilhamentoDadosViewModel_Factory create(
      Provider<RecepcaoService> recepcaoServiceProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new NovoConsentimentoCompartilhamentoDadosViewModel_Factory(recepcaoServiceProvider, dispatchersProvider, clientRepoProvider);
  }

  /**
   * Callers using this directly get an instance without the client repository unless they also
   * call BaseViewModel_MembersInjector.injectClientRepo on it.
   */
  public static NovoConsentimentoCompartilhamentoDadosViewModel newInstance(
      RecepcaoService recepcaoService, AppDispatchers dispatchers) {
    return new NovoConsentimentoCompartilhamentoDadosViewModel(recepcaoService, dispatchers);
  }
}
