/*
 * Builds ForeignUseUseCase objects for Dagger. The factory holds one Provider for each constructor
 * argument, and each get() call reads every provider and hands the values to the static
 * newInstance, which calls the constructor. create() is the static entry point that wraps the
 * three providers in a factory.
 */
package br.com.bb.oewallet.usecase;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.repository.CardRepository;
import br.com.bb.oewallet.repository.ClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see ForeignUseUseCase
 */
public final class ForeignUseUseCase_Factory implements Factory<ForeignUseUseCase> {
  private final Provider<CardRepository> repositoryProvider;

  private final Provider<ClientRepository> clientRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public ForeignUseUseCase_Factory(
      Provider<CardRepository> repositoryProvider,
      Provider<ClientRepository> clientRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.clientRepositoryProvider = clientRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ForeignUseUseCase get() {
    // All three providers are asked again on every call, so the providers decide whether use case
    // instances share dependencies; this factory does not.
    return newInstance(repositoryProvider.get(), clientRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static ForeignUseUseCase_Factory create(
      Provider<CardRepository> repositoryProvider,
      Provider<ClientRepository> clientRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ForeignUseUseCase_Factory(repositoryProvider, clientRepositoryProvider, dispatchersProvider);
  }

  public static ForeignUseUseCase newInstance(CardRepository repository,
      ClientRepository clientRepository, AppDispatchers dispatchers) {
    return new ForeignUseUseCase(repository, clientRepository, dispatchers);
  }
}
