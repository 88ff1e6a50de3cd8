/*
 * Creates a NotificationsStoreViewModel on each get(). repoProvider supplies the StoreRepository
 * passed to the constructor, and clientRepoProvider supplies the ClientRepository set afterwards
 * through CoroutineScopeViewModel_MembersInjector.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.ClientRepository;
import br.com.bb.oewallet.repository.StoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsStoreViewModel_Factory implements Factory<NotificationsStoreViewModel> {
  private final Provider<StoreRepository> repoProvider;

  private final Provider<ClientRepository> clientRepoProvider;

  public NotificationsStoreViewModel_Factory(Provider<StoreRepository> repoProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.repoProvider = repoProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public NotificationsStoreViewModel get() {
    // Construction comes first, so the client repository is absent while the constructor runs and
    // is present only on the returned object.
    NotificationsStoreViewModel instance = newInstance(repoProvider.get());
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static NotificationsStoreViewModel_Factory create(Provider<StoreRepository> repoProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new NotificationsStoreViewModel_Factory(repoProvider, clientRepoProvider);
  }

  /**
   * No injection happens here, and the result lacks the client repository.
   */
  public static NotificationsStoreViewModel newInstance(StoreRepository storeRepository) {
    return new NotificationsStoreViewModel(storeRepository);
  }
}
