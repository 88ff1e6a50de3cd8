/*
 * Assembles CardAccountViewModel from seven providers. Six feed the constructor through
 * newInstance, and the last supplies the client repository that
 * CoroutineScopeViewModel_MembersInjector passes in afterwards. The client repository is wired
 * twice from separate providers: lazily as a constructor argument and eagerly for injection. The
 * constructor and create() only store the providers.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.helper.Messages;
import br.com.bb.oewallet.repository.CardRepository;
import br.com.bb.oewallet.repository.ClientRepository;
import br.com.bb.oewallet.repository.RatingRepository;
import br.com.bb.oewallet.usecase.ForeignUseUseCase;
import br.com.bb.oewallet.usecase.ScheduleForeignUseUseCase;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see CardAccountViewModel
 */
public final class CardAccountViewModel_Factory implements Factory<CardAccountViewModel> {
  private final Provider<CardRepository> repositoryProvider;

  private final Provider<ClientRepository> clientRepositoryProvider;

  private final Provider<ForeignUseUseCase> foreignUseProvider;

  private final Provider<RatingRepository> ratingRepositoryProvider;

  private final Provider<ScheduleForeignUseUseCase> scheduleForeignUseUseCaseProvider;

  private final Provider<Messages> messagesProvider;

  /**
   * Used only for the injection step in get(), while clientRepositoryProvider is used only for the
   * lazy constructor argument.
   */
  private final Provider<ClientRepository> clientRepoProvider;

  public CardAccountViewModel_Factory(Provider<CardRepository> repositoryProvider,
      Provider<ClientRepository> clientRepositoryProvider,
      Provider<ForeignUseUseCase> foreignUseProvider,
      Provider<RatingRepository> ratingRepositoryProvider,
      Provider<ScheduleForeignUseUseCase> scheduleForeignUseUseCaseProvider,
      Provider<Messages> messagesProvider, Provider<ClientRepository> clientRepoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.clientRepositoryProvider = clientRepositoryProvider;
    this.foreignUseProvider = foreignUseProvider;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
    this.scheduleForeignUseUseCaseProvider = scheduleForeignUseUseCaseProvider;
    this.messagesProvider = messagesProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public CardAccountViewModel get() {
    // DoubleCheck.lazy wraps the provider, so no ClientRepository is requested until the view
    // model first calls get() on the Lazy. That first result is then cached and returned on later
    // calls. Every other argument is fetched right away.
    CardAccountViewModel instance = newInstance(repositoryProvider.get(), DoubleCheck.lazy(clientRepositoryProvider), foreignUseProvider.get(), ratingRepositoryProvider.get(), scheduleForeignUseUseCaseProvider.get(), messagesProvider.get());
    // Runs after construction, so this eagerly fetched repository is in place when get() returns,
    // even if the lazy one was never read.
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static CardAccountViewModel_Factory create(Provider<CardRepository> repositoryProvider,
      Provider<ClientRepository> clientRepositoryProvider,
      Provider<ForeignUseUseCase> foreignUseProvider,
      Provider<RatingRepository> ratingRepositoryProvider,
      Provider<ScheduleForeignUseUseCase> scheduleForeignUseUseCaseProvider,
      Provider<Messages> messagesProvider, Provider<ClientRepository> clientRepoProvider) {
    return new CardAccountViewModel_Factory(repositoryProvider, clientRepositoryProvider, foreignUseProvider, ratingRepositoryProvider, scheduleForeignUseUseCaseProvider, messagesProvider, clientRepoProvider);
  }

  /**
   * Takes a Lazy rather than a plain repository, so callers of this static method must supply
   * their own Lazy wrapper.
   */
  public static CardAccountViewModel newInstance(CardRepository repository,
      Lazy<ClientRepository> clientRepository, ForeignUseUseCase foreignUse,
      RatingRepository ratingRepository,
      ScheduleForeignUseUseCase scheduleForeignUseUseCase, Messages messages) {
    return new CardAccountViewModel(repository, clientRepository, foreignUse, ratingRepository, scheduleForeignUseUseCase, messages);
  }
}
