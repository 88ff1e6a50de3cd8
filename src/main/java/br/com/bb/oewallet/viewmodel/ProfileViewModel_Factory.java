/*
 * Builds ProfileViewModel instances from a CardRepository, a ClientRepository and Messages given
 * to the constructor, then sets another ClientRepository through
 * CoroutineScopeViewModel_MembersInjector. It holds two distinct ClientRepository providers:
 * clientRepositoryProvider for the constructor and clientRepoProvider for injection. Whether the
 * view model gets one repository object or two depends on their bindings. Each get() queries all
 * four providers once.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.helper.Messages;
import br.com.bb.oewallet.repository.CardRepository;
import br.com.bb.oewallet.repository.ClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<CardRepository> cardRepositoryProvider;

  private final Provider<ClientRepository> clientRepositoryProvider;

  private final Provider<Messages> messagesProvider;

  private final Provider<ClientRepository> clientRepoProvider;

  /**
   * The second parameter feeds the constructor and the fourth feeds the injection step. Both are
   * ClientRepository providers, so a swapped order would still compile.
   */
  public ProfileViewModel_Factory(Provider<CardRepository> cardRepositoryProvider,
      Provider<ClientRepository> clientRepositoryProvider, Provider<Messages> messagesProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.clientRepositoryProvider = clientRepositoryProvider;
    this.messagesProvider = messagesProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Arguments follow the constructor order: card repository, client repository, messages.
    ProfileViewModel instance = newInstance(cardRepositoryProvider.get(), clientRepositoryProvider.get(), messagesProvider.get());
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static ProfileViewModel_Factory create(Provider<CardRepository> cardRepositoryProvider,
      Provider<ClientRepository> clientRepositoryProvider, Provider<Messages> messagesProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new ProfileViewModel_Factory(cardRepositoryProvider, clientRepositoryProvider, messagesProvider, clientRepoProvider);
  }

  public static ProfileViewModel newInstance(CardRepository cardRepository,
      ClientRepository clientRepository, Messages messages) {
    return new ProfileViewModel(cardRepository, clientRepository, messages);
  }
}
