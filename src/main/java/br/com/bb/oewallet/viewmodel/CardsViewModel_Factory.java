/*
 * Builds CardsViewModel. get() reads the card, client and CuponeiraRepository providers and passes
 * the values to the constructor through newInstance. It then passes a second client repository to
 * CoroutineScopeViewModel_MembersInjector. The factory keeps no state beyond the four providers it
 * is given.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.CardRepository;
import br.com.bb.oewallet.repository.ClientRepository;
import br.com.bb.oewallet.repository.CuponeiraRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see CardsViewModel
 */
public final class CardsViewModel_Factory implements Factory<CardsViewModel> {
  private final Provider<CardRepository> repositoryProvider;

  private final Provider<ClientRepository> clientRepositoryProvider;

  private final Provider<CuponeiraRepository> cupomRepositoryProvider;

  /**
   * Separate from clientRepositoryProvider even though both yield ClientRepository; this one is
   * used only for the injection after construction.
   */
  private final Provider<ClientRepository> clientRepoProvider;

  public CardsViewModel_Factory(Provider<CardRepository> repositoryProvider,
      Provider<ClientRepository> clientRepositoryProvider,
      Provider<CuponeiraRepository> cupomRepositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.clientRepositoryProvider = clientRepositoryProvider;
    this.cupomRepositoryProvider = cupomRepositoryProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public CardsViewModel get() {
    CardsViewModel instance = newInstance(repositoryProvider.get(), clientRepositoryProvider.get(), cupomRepositoryProvider.get());
    // A client repository is requested twice per call, once for the constructor and once here. The
    // two values are the same object only if the provider returns a shared one.
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static CardsViewModel_Factory create(Provider<CardRepository> repositoryProvider,
      Provider<ClientRepository> clientRepositoryProvider,
      Provider<CuponeiraRepository> cupomRepositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new CardsViewModel_Factory(repositoryProvider, clientRepositoryProvider, cupomRepositoryProvider, clientRepoProvider);
  }

  public static CardsViewModel newInstance(CardRepository repository,
      ClientRepository clientRepository, CuponeiraRepository cupomRepository) {
    return new CardsViewModel(repository, clientRepository, cupomRepository);
  }
}
