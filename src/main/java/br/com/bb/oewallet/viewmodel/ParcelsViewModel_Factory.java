/*
 * Supplies ParcelsViewModel instances. A PurchaseRepository goes to the constructor, and a
 * ClientRepository is injected afterwards via CoroutineScopeViewModel_MembersInjector. create
 * wraps the constructor for provider-based callers, and newInstance does construction only.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.ClientRepository;
import br.com.bb.oewallet.repository.PurchaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParcelsViewModel_Factory implements Factory<ParcelsViewModel> {
  private final Provider<PurchaseRepository> repositoryProvider;

  private final Provider<ClientRepository> clientRepoProvider;

  public ParcelsViewModel_Factory(Provider<PurchaseRepository> repositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public ParcelsViewModel get() {
    // Each call constructs a new view model. The purchase repository is fetched before the client
    // repository, so a failing purchase provider prevents the client provider from being queried
    // at all.
    ParcelsViewModel instance = newInstance(repositoryProvider.get());
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static ParcelsViewModel_Factory create(Provider<PurchaseRepository> repositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new ParcelsViewModel_Factory(repositoryProvider, clientRepoProvider);
  }

  public static ParcelsViewModel newInstance(PurchaseRepository repository) {
    return new ParcelsViewModel(repository);
  }
}
