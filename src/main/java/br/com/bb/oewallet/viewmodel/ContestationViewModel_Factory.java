/*
 * Builds ContestationViewModel objects on demand from four injected providers. Each get call asks
 * three of them for values and passes those to the constructor through newInstance. It then hands
 * the fourth provider's ClientRepository to CoroutineScopeViewModel_MembersInjector, which writes
 * it into the clientRepo field. The factory keeps no view model of its own, so every get returns a
 * new object.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.repository.ClientRepository;
import br.com.bb.oewallet.repository.ContestationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContestationViewModel_Factory implements Factory<ContestationViewModel> {
  private final Provider<ClientRepository> repositoryClientProvider;

  private final Provider<ContestationRepository> repoProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * This provider has the same type as repositoryClientProvider but is used only for field
   * injection. Whether the two yield the same ClientRepository depends on the providers passed in.
   */
  private final Provider<ClientRepository> clientRepoProvider;

  public ContestationViewModel_Factory(Provider<ClientRepository> repositoryClientProvider,
      Provider<ContestationRepository> repoProvider, Provider<AppDispatchers> dispatchersProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.repositoryClientProvider = repositoryClientProvider;
    this.repoProvider = repoProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public ContestationViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in the order listed.
    // The constructor runs to completion before injectClientRepo is called, so code inside it
    // cannot see the injected clientRepo.
    ContestationViewModel instance = newInstance(repositoryClientProvider.get(), repoProvider.get(), dispatchersProvider.get());
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static ContestationViewModel_Factory create(
      Provider<ClientRepository> repositoryClientProvider,
      Provider<ContestationRepository> repoProvider, Provider<AppDispatchers> dispatchersProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new ContestationViewModel_Factory(repositoryClientProvider, repoProvider, dispatchersProvider, clientRepoProvider);
  }

  /**
   * This method only calls the constructor and needs no providers. A caller who uses it directly
   * gets an object with clientRepo not injected and must call injectClientRepo itself.
   */
  public static ContestationViewModel newInstance(ClientRepository repositoryClient,
      ContestationRepository repo, AppDispatchers dispatchers) {
    return new ContestationViewModel(repositoryClient, repo, dispatchers);
  }
}
