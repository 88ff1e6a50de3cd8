/*
 * Provides OpenBankingTermoViewModel instances. An OpenBankingRepository is passed to the
 * constructor, and a ClientRepository is injected afterwards via
 * CoroutineScopeViewModel_MembersInjector. Each get() queries both providers once and returns a
 * new object. create builds the factory, and newInstance only constructs.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.ClientRepository;
import br.com.bb.oewallet.repository.OpenBankingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenBankingTermoViewModel_Factory implements Factory<OpenBankingTermoViewModel> {
  /**
   * Queried once per get() call for the constructor argument and never used for injection.
   */
  private final Provider<OpenBankingRepository> openBakingRepositoryProvider;

  private final Provider<ClientRepository> clientRepoProvider;

  public OpenBankingTermoViewModel_Factory(
      Provider<OpenBankingRepository> openBakingRepositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.openBakingRepositoryProvider = openBakingRepositoryProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public OpenBankingTermoViewModel get() {
    // The client repository is set only after this constructor returns.
    OpenBankingTermoViewModel instance = newInstance(openBakingRepositoryProvider.get());
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static OpenBankingTermoViewModel_Factory create(
      Provider<OpenBankingRepository> openBakingRepositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new OpenBankingTermoViewModel_Factory(openBakingRepositoryProvider, clientRepoProvider);
  }

  public static OpenBankingTermoViewModel newInstance(
      OpenBankingRepository openBakingRepository) {
    return new OpenBankingTermoViewModel(openBakingRepository);
  }
}
