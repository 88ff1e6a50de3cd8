/*
 * Supplies NovoConsentimentoListaInstituicoesViewModel instances. A RecepcaoService and
 * AppDispatchers are passed to the constructor, then a ClientRepository is set through
 * BaseViewModel_MembersInjector. Each get() call queries every provider once and returns a new
 * object rather than a cached one. create builds the factory from three providers, and newInstance
 * does the construction step only.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.http.service.RecepcaoService;
import br.com.bb.oewallet.repository.ClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NovoConsentimentoListaInstituicoesViewModel_Factory implements Factory<NovoConsentimentoListaInstituicoesViewModel> {
  private final Provider<RecepcaoService> recepcaoServiceProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<ClientRepository> clientRepoProvider;

  public NovoConsentimentoListaInstituicoesViewModel_Factory(
      Provider<RecepcaoService> recepcaoServiceProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.recepcaoServiceProvider = recepcaoServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public NovoConsentimentoListaInstituicoesViewModel get() {
    // The service and dispatchers are fetched before the client repository, so a failing provider
    // here stops the injection step from running at all.
    NovoConsentimentoListaInstituicoesViewModel instance = newInstance(recepcaoServiceProvider.get(), dispatchersProvider.get());
    BaseViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static NovoConsentimentoListaInstituicoesViewModel_Factory create(
      Provider<RecepcaoService> recepcaoServiceProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new NovoConsentimentoListaInstituicoesViewModel_Factory(recepcaoServiceProvider, dispatchersProvider, clientRepoProvider);
  }

  /**
   * Leaves the client repository unset; a direct caller must inject it through
   * BaseViewModel_MembersInjector.
   */
  public static NovoConsentimentoListaInstituicoesViewModel newInstance(
      RecepcaoService recepcaoService, AppDispatchers dispatchers) {
    return new NovoConsentimentoListaInstituicoesViewModel(recepcaoService, dispatchers);
  }
}
