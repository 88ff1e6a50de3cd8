/*
 * Builds DetailGalleryStoreViewModel instances from five stored providers. Each get call queries
 * four of them, in the order ClientRepository, RatingRepository, StoreRepository, Messages, and
 * passes the values to the constructor through newInstance. It then passes the fifth provider's
 * ClientRepository to BaseViewModel_MembersInjector.injectClientRepo. Every call returns a new
 * object.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.helper.Messages;
import br.com.bb.oewallet.repository.ClientRepository;
import br.com.bb.oewallet.repository.RatingRepository;
import br.com.bb.oewallet.repository.StoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailGalleryStoreViewModel_Factory implements Factory<DetailGalleryStoreViewModel> {
  private final Provider<ClientRepository> clientRepositoryProvider;

  private final Provider<RatingRepository> ratingRepositoryProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<Messages> messagesProvider;

  /**
   * This provider has the same type as clientRepositoryProvider but serves only the injection step
   * after construction. Sharing between the two depends on the providers passed to the factory.
   */
  private final Provider<ClientRepository> clientRepoProvider;

  public DetailGalleryStoreViewModel_Factory(Provider<ClientRepository> clientRepositoryProvider,
      Provider<RatingRepository> ratingRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider, Provider<Messages> messagesProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.clientRepositoryProvider = clientRepositoryProvider;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.messagesProvider = messagesProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public DetailGalleryStoreViewModel get() {
    DetailGalleryStoreViewModel instance = newInstance(clientRepositoryProvider.get(), ratingRepositoryProvider.get(), storeRepositoryProvider.get(), messagesProvider.get());
    // Unlike the other factories here, this one calls BaseViewModel_MembersInjector rather than
    // CoroutineScopeViewModel_MembersInjector. The call happens only after the constructor has
    // returned the instance.
    BaseViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static DetailGalleryStoreViewModel_Factory create(
      Provider<ClientRepository> clientRepositoryProvider,
      Provider<RatingRepository> ratingRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider, Provider<Messages> messagesProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new DetailGalleryStoreViewModel_Factory(clientRepositoryProvider, ratingRepositoryProvider, storeRepositoryProvider, messagesProvider, clientRepoProvider);
  }

  /**
   * This method calls only the constructor. The step done by the injector in get is not applied to
   * objects made here.
   */
  public static DetailGalleryStoreViewModel newInstance(ClientRepository clientRepository,
      RatingRepository ratingRepository, StoreRepository storeRepository, Messages messages) {
    return new DetailGalleryStoreViewModel(clientRepository, ratingRepository, storeRepository, messages);
  }
}
