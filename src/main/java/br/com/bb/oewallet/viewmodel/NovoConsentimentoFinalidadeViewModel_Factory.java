/*
 * Builds a NovoConsentimentoFinalidadeViewModel per get() call. RecepcaoService and AppDispatchers
 * go to the constructor, and the ClientRepository is set afterwards with
 * BaseViewModel_MembersInjector. The three providers are held unchanged for the factory's
 * lifetime, and each is queried once per call. create wraps the constructor, and newInstance
 * builds without injection.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.http.service.RecepcaoService;
import br.com.bb.oewallet.repository.ClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NovoConsentimentoFinalidadeViewModel_Factory implements Factory<NovoConsentimentoFinalidadeViewModel> {
  private final Provider<RecepcaoService> recepcaoServiceProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Used only after construction in get() and never passed to the constructor.
   */
  private final Provider<ClientRepository> clientRepoProvider;

  public NovoConsentimentoFinalidadeViewModel_Factory(
      Provider<RecepcaoService> recepcaoServiceProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.recepcaoServiceProvider = recepcaoServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public NovoConsentimentoFinalidadeViewModel get() {
    // The instance must exist before injectClientRepo can set its repository, which fixes this
    // order.
    NovoConsentimentoFinalidadeViewModel instance = newInstance(recepcaoServiceProvider.get(), dispatchersProvider.get());
    BaseViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static NovoConsentimentoFinalidadeViewModel_Factory create(
      Provider<RecepcaoService> recepcaoServiceProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new NovoConsentimentoFinalidadeViewModel_Factory(recepcaoServiceProvider, dispatchersProvider, clientRepoProvider);
  }

  /**
   * The returned object still lacks its client repository; only get() adds it.
   */
  public static NovoConsentimentoFinalidadeViewModel newInstance(RecepcaoService recepcaoService,
      AppDispatchers dispatchers) {
    return new NovoConsentimentoFinalidadeViewModel(recepcaoService, dispatchers);
  }
}
