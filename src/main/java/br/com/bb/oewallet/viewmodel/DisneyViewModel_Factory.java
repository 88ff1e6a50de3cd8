/*
 * Makes a new DisneyViewModel per get call. It passes one ClientRepository to the constructor and
 * then injects a second through CoroutineScopeViewModel_MembersInjector. The two come from
 * separate providers that may or may not return the same object.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.ClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisneyViewModel_Factory implements Factory<DisneyViewModel> {
  private final Provider<ClientRepository> clientRepositoryProvider;

  private final Provider<ClientRepository> clientRepoProvider;

  public DisneyViewModel_Factory(Provider<ClientRepository> clientRepositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.clientRepositoryProvider = clientRepositoryProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public DisneyViewModel get() {
    // Injection follows construction, so the constructor cannot see the injected clientRepo.
    DisneyViewModel instance = newInstance(clientRepositoryProvider.get());
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static DisneyViewModel_Factory create(
      Provider<ClientRepository> clientRepositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new DisneyViewModel_Factory(clientRepositoryProvider, clientRepoProvider);
  }

  /**
   * This method does not inject clientRepo.
   */
  public static DisneyViewModel newInstance(ClientRepository clientRepository) {
    return new DisneyViewModel(clientRepository);
  }
}
