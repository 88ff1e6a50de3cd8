/*
 * Builds CardLoginUseCase from a ClientRepository, a Messages object and dispatchers. get()
 * resolves the three providers in that order and passes the results to newInstance(), which calls
 * the constructor. Each get() queries the providers afresh, so any sharing of the repository
 * depends on its provider's binding.
 */
package br.com.bb.oewallet.usecase;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.helper.Messages;
import br.com.bb.oewallet.repository.ClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardLoginUseCase_Factory implements Factory<CardLoginUseCase> {
  private final Provider<ClientRepository> repositoryProvider;

  private final Provider<Messages> messagesProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public CardLoginUseCase_Factory(Provider<ClientRepository> repositoryProvider,
      Provider<Messages> messagesProvider, Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.messagesProvider = messagesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CardLoginUseCase get() {
    // If a provider throws, the later ones are never asked and no use case is created.
    return newInstance(repositoryProvider.get(), messagesProvider.get(), dispatchersProvider.get());
  }

  public static CardLoginUseCase_Factory create(Provider<ClientRepository> repositoryProvider,
      Provider<Messages> messagesProvider, Provider<AppDispatchers> dispatchersProvider) {
    return new CardLoginUseCase_Factory(repositoryProvider, messagesProvider, dispatchersProvider);
  }

  /**
   * Skips the providers and takes values that are already built.
   */
  public static CardLoginUseCase newInstance(ClientRepository repository, Messages messages,
      AppDispatchers dispatchers) {
    return new CardLoginUseCase(repository, messages, dispatchers);
  }
}
