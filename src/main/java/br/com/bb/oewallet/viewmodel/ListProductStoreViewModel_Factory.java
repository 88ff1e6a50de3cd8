/*
 * Builds a ListProductStoreViewModel on each get() call. The store repository goes into its
 * constructor, then the client repository is set on the finished object through
 * CoroutineScopeViewModel_MembersInjector. create wraps the constructor for callers that hold
 * providers, and newInstance does only the construction step.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.ClientRepository;
import br.com.bb.oewallet.repository.StoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListProductStoreViewModel_Factory implements Factory<ListProductStoreViewModel> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<ClientRepository> clientRepoProvider;

  public ListProductStoreViewModel_Factory(
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public ListProductStoreViewModel get() {
    // Each call builds a new view model. The store provider is queried here, and the client
    // provider is queried only after construction returns, so the constructor runs without the
    // client repository.
    ListProductStoreViewModel instance = newInstance(storeRepositoryProvider.get());
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static ListProductStoreViewModel_Factory create(
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new ListProductStoreViewModel_Factory(storeRepositoryProvider, clientRepoProvider);
  }

  public static ListProductStoreViewModel newInstance(StoreRepository storeRepository) {
    return new ListProductStoreViewModel(storeRepository);
  }
}
