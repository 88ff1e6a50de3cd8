/*
 * Produces a ListaCelularesOpenBankingViewModel per get() call in two steps: construction with a
 * ClientRepository, then injection of a second ClientRepository through
 * CoroutineScopeViewModel_MembersInjector. The two values come from separate providers, so whether
 * they are the same object depends on how those providers are bound.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.ClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListaCelularesOpenBankingViewModel_Factory implements Factory<ListaCelularesOpenBankingViewModel> {
  private final Provider<ClientRepository> repositoryProvider;

  /**
   * Feeds only the injection step after construction and is never passed to the constructor;
   * repositoryProvider supplies the constructor argument.
   */
  private final Provider<ClientRepository> clientRepoProvider;

  public ListaCelularesOpenBankingViewModel_Factory(
      Provider<ClientRepository> repositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public ListaCelularesOpenBankingViewModel get() {
    ListaCelularesOpenBankingViewModel instance = newInstance(repositoryProvider.get());
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static ListaCelularesOpenBankingViewModel_Factory create(
      Provider<ClientRepository> repositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new ListaCelularesOpenBankingViewModel_Factory(repositoryProvider, clientRepoProvider);
  }

  /**
   * Performs no injection, so a caller using this directly must set the client repository itself.
   */
  public static ListaCelularesOpenBankingViewModel newInstance(ClientRepository repository) {
    return new ListaCelularesOpenBankingViewModel(repository);
  }
}
