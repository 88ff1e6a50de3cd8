/*
 * Creates StoreViewModel objects: get() builds one from a StoreRepository through newInstance,
 * then injects a ClientRepository with CoroutineScopeViewModel_MembersInjector.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.ClientRepository;
import br.com.bb.oewallet.repository.StoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoreViewModel_Factory implements Factory<StoreViewModel> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<ClientRepository> clientRepoProvider;

  public StoreViewModel_Factory(Provider<StoreRepository> storeRepositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public StoreViewModel get() {
    // Both providers are resolved at each get(), so the factory itself keeps no repository
    // instances between calls.
    StoreViewModel instance = newInstance(storeRepositoryProvider.get());
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static StoreViewModel_Factory create(
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new StoreViewModel_Factory(storeRepositoryProvider, clientRepoProvider);
  }

  // Constructs without member injection; callers using this directly receive a view model whose
  // client repository this class has not set.
  public static StoreViewModel newInstance(StoreRepository storeRepository) {
    return new StoreViewModel(storeRepository);
  }
}
