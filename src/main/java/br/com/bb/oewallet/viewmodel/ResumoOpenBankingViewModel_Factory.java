/*
 * Supplies ResumoOpenBankingViewModel instances. get() resolves a ClientRepository, a
 * DesafioTelefoneService and AppDispatchers, hands them to the constructor through newInstance,
 * and then injects another ClientRepository from a separate provider with
 * BaseViewModel_MembersInjector. Because only providers are stored, each dependency is looked up
 * at every get() call rather than once.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.http.service.DesafioTelefoneService;
import br.com.bb.oewallet.repository.ClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResumoOpenBankingViewModel_Factory implements Factory<ResumoOpenBankingViewModel> {
  private final Provider<ClientRepository> repositoryProvider;

  private final Provider<DesafioTelefoneService> desafioTelefoneServiceProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<ClientRepository> clientRepoProvider;

  public ResumoOpenBankingViewModel_Factory(Provider<ClientRepository> repositoryProvider,
      Provider<DesafioTelefoneService> desafioTelefoneServiceProvider,
      Provider<AppDispatchers> dispatchersProvider, Provider<ClientRepository> clientRepoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.desafioTelefoneServiceProvider = desafioTelefoneServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public ResumoOpenBankingViewModel get() {
    ResumoOpenBankingViewModel instance = newInstance(repositoryProvider.get(), desafioTelefoneServiceProvider.get(), dispatchersProvider.get());
    // Must run after newInstance because it writes into the constructed object; the repository
    // comes from clientRepoProvider, not repositoryProvider, and nothing here checks that the two
    // agree.
    BaseViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static ResumoOpenBankingViewModel_Factory create(
      Provider<ClientRepository> repositoryProvider,
      Provider<DesafioTelefoneService> desafioTelefoneServiceProvider,
      Provider<AppDispatchers> dispatchersProvider, Provider<ClientRepository> clientRepoProvider) {
    return new ResumoOpenBankingViewModel_Factory(repositoryProvider, desafioTelefoneServiceProvider, dispatchersProvider, clientRepoProvider);
  }

  // Constructor path alone; an instance built only here lacks the client repository that get()
  // injects next.
  public static ResumoOpenBankingViewModel newInstance(ClientRepository repository,
      DesafioTelefoneService desafioTelefoneService, AppDispatchers dispatchers) {
    return new ResumoOpenBankingViewModel(repository, desafioTelefoneService, dispatchers);
  }
}
