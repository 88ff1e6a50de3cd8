/*
 * Produces NovoConsentimentoResumoViewModel instances in two steps. The constructor receives a
 * RecepcaoService and AppDispatchers, and a ClientRepository is injected afterwards through
 * BaseViewModel_MembersInjector. Each get() returns a fresh object and queries all three providers
 * once. create wraps the constructor, and newInstance builds without injection.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.http.service.RecepcaoService;
import br.com.bb.oewallet.repository.ClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NovoConsentimentoResumoViewModel_Factory implements Factory<NovoConsentimentoResumoViewModel> {
  private final Provider<RecepcaoService> recepcaoServiceProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<ClientRepository> clientRepoProvider;

  public NovoConsentimentoResumoViewModel_Factory(
      Provider<RecepcaoService> recepcaoServiceProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.recepcaoServiceProvider = recepcaoServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public NovoConsentimentoResumoViewModel get() {
    // The client repository is set only once this constructor has returned, so it cannot be used
    // during construction.
    NovoConsentimentoResumoViewModel instance = newInstance(recepcaoServiceProvider.get(), dispatchersProvider.get());
    BaseViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static NovoConsentimentoResumoViewModel_Factory create(
      Provider<RecepcaoService> recepcaoServiceProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new NovoConsentimentoResumoViewModel_Factory(recepcaoServiceProvider, dispatchersProvider, clientRepoProvider);
  }

  /**
   * An instance built here has no client repository until
   * BaseViewModel_MembersInjector.injectClientRepo is called on it.
   */
  public static NovoConsentimentoResumoViewModel newInstance(RecepcaoService recepcaoService,
      AppDispatchers dispatchers) {
    return new NovoConsentimentoResumoViewModel(recepcaoService, dispatchers);
  }
}
