/*
 * Builds OpenBankingRecepcaoFinalizadaViewModel instances. A RecepcaoService and AppDispatchers go
 * to the constructor, and a ClientRepository is then set through BaseViewModel_MembersInjector.
 * Every get() queries all three providers once and returns a new object. create builds the factory
 * from providers, and newInstance performs only the construction.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.http.service.RecepcaoService;
import br.com.bb.oewallet.repository.ClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenBankingRecepcaoFinalizadaViewModel_Factory implements Factory<OpenBankingRecepcaoFinalizadaViewModel> {
  private final Provider<RecepcaoService> recepcaoServiceProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<ClientRepository> clientRepoProvider;

  public OpenBankingRecepcaoFinalizadaViewModel_Factory(
      Provider<RecepcaoService> recepcaoServiceProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.recepcaoServiceProvider = recepcaoServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public OpenBankingRecepcaoFinalizadaViewModel get() {
    // The service and dispatchers are resolved first; the client repository is injected only after
    // the constructor returns.
    OpenBankingRecepcaoFinalizadaViewModel instance = newInstance(recepcaoServiceProvider.get(), dispatchersProvider.get());
    BaseViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static OpenBankingRecepcaoFinalizadaViewModel_Factory create(
      Provider<RecepcaoService> recepcaoServiceProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new OpenBankingRecepcaoFinalizadaViewModel_Factory(recepcaoServiceProvider, dispatchersProvider, clientRepoProvider);
  }

  /**
   * Direct callers receive an instance without the client repository and must inject it themselves
   * through BaseViewModel_MembersInjector.
   */
  public static OpenBankingRecepcaoFinalizadaViewModel newInstance(RecepcaoService recepcaoService,
      AppDispatchers dispatchers) {
    return new OpenBankingRecepcaoFinalizadaViewModel(recepcaoService, dispatchers);
  }
}
