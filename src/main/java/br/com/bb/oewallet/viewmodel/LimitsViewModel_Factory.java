/*
 * Builds a new LimitsViewModel on each get call. It passes a CardRepository, a LimitsRepository
 * and Messages, in that order, to the constructor, then sets clientRepo through
 * CoroutineScopeViewModel_MembersInjector. All four providers are stored at construction and
 * queried again on every call. The factory keeps no reference to the view models it creates.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.helper.Messages;
import br.com.bb.oewallet.repository.CardRepository;
import br.com.bb.oewallet.repository.ClientRepository;
import br.com.bb.oewallet.repository.LimitsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LimitsViewModel_Factory implements Factory<LimitsViewModel> {
  private final Provider<CardRepository> cardRepositoryProvider;

  private final Provider<LimitsRepository> limitsRepositoryProvider;

  private final Provider<Messages> messagesProvider;

  private final Provider<ClientRepository> clientRepoProvider;

  public LimitsViewModel_Factory(Provider<CardRepository> cardRepositoryProvider,
      Provider<LimitsRepository> limitsRepositoryProvider, Provider<Messages> messagesProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.limitsRepositoryProvider = limitsRepositoryProvider;
    this.messagesProvider = messagesProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public LimitsViewModel get() {
    // Arguments are evaluated left to right before construction. Field injection must follow,
    // since it needs an existing instance, so the constructor cannot see the injected clientRepo.
    LimitsViewModel instance = newInstance(cardRepositoryProvider.get(), limitsRepositoryProvider.get(), messagesProvider.get());
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static LimitsViewModel_Factory create(Provider<CardRepository> cardRepositoryProvider,
      Provider<LimitsRepository> limitsRepositoryProvider, Provider<Messages> messagesProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new LimitsViewModel_Factory(cardRepositoryProvider, limitsRepositoryProvider, messagesProvider, clientRepoProvider);
  }

  /**
   * This method only constructs the object, so clientRepo stays uninjected unless the caller
   * injects it.
   */
  public static LimitsViewModel newInstance(CardRepository cardRepository,
      LimitsRepository limitsRepository, Messages messages) {
    return new LimitsViewModel(cardRepository, limitsRepository, messages);
  }
}
