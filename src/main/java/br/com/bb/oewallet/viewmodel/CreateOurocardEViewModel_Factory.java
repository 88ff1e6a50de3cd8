/*
 * Creates a new CreateOurocardEViewModel on each get call. It passes a CardRepository, a
 * RatingRepository and Messages, in that order, to the constructor. Only then does it assign
 * clientRepo through CoroutineScopeViewModel_MembersInjector. The four providers are fixed at
 * construction and queried again on every call, so any caching or sharing of the returned
 * dependencies is up to the providers themselves.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.helper.Messages;
import br.com.bb.oewallet.repository.CardRepository;
import br.com.bb.oewallet.repository.ClientRepository;
import br.com.bb.oewallet.repository.RatingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateOurocardEViewModel_Factory implements Factory<CreateOurocardEViewModel> {
  private final Provider<CardRepository> repositoryProvider;

  private final Provider<RatingRepository> ratingRepositoryProvider;

  private final Provider<Messages> messagesProvider;

  private final Provider<ClientRepository> clientRepoProvider;

  public CreateOurocardEViewModel_Factory(Provider<CardRepository> repositoryProvider,
      Provider<RatingRepository> ratingRepositoryProvider, Provider<Messages> messagesProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
    this.messagesProvider = messagesProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public CreateOurocardEViewModel get() {
    // Construction must come before field injection, because injectClientRepo writes into an
    // existing instance. Any use of clientRepo inside the constructor would therefore not see the
    // injected value.
    CreateOurocardEViewModel instance = newInstance(repositoryProvider.get(), ratingRepositoryProvider.get(), messagesProvider.get());
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static CreateOurocardEViewModel_Factory create(
      Provider<CardRepository> repositoryProvider,
      Provider<RatingRepository> ratingRepositoryProvider, Provider<Messages> messagesProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new CreateOurocardEViewModel_Factory(repositoryProvider, ratingRepositoryProvider, messagesProvider, clientRepoProvider);
  }

  /**
   * This method only runs the constructor and takes no providers, so clientRepo stays uninjected
   * unless the caller sets it afterwards.
   */
  public static CreateOurocardEViewModel newInstance(CardRepository repository,
      RatingRepository ratingRepository, Messages messages) {
    return new CreateOurocardEViewModel(repository, ratingRepository, messages);
  }
}
