/*
 * Supplies ScheduleForeignUseUseCase instances. It keeps providers for the card repository and the
 * dispatchers, and get() reads both and passes them through newInstance to the constructor.
 * create() builds the factory from those two providers.
 */
package br.com.bb.oewallet.usecase;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.repository.CardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see ScheduleForeignUseUseCase
 */
public final class ScheduleForeignUseUseCase_Factory implements Factory<ScheduleForeignUseUseCase> {
  private final Provider<CardRepository> repositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public ScheduleForeignUseUseCase_Factory(Provider<CardRepository> repositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ScheduleForeignUseUseCase get() {
    // Both providers are queried on every call, so each call builds a new use case object even
    // when the providers return shared dependencies.
    return newInstance(repositoryProvider.get(), dispatchersProvider.get());
  }

  public static ScheduleForeignUseUseCase_Factory create(
      Provider<CardRepository> repositoryProvider, Provider<AppDispatchers> dispatchersProvider) {
    return new ScheduleForeignUseUseCase_Factory(repositoryProvider, dispatchersProvider);
  }

  public static ScheduleForeignUseUseCase newInstance(CardRepository repository,
      AppDispatchers dispatchers) {
    return new ScheduleForeignUseUseCase(repository, dispatchers);
  }
}
