/*
 * Builds UnlockTutorialPresentationViewModel objects for Dagger from three providers, all of type
 * ClientRepository. Each get() call feeds the first two to the constructor and injects the third
 * afterwards through CoroutineScopeViewModel_MembersInjector.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.ClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnlockTutorialPresentationViewModel_Factory implements Factory<UnlockTutorialPresentationViewModel> {
  private final Provider<ClientRepository> repositoryProvider;

  private final Provider<ClientRepository> loginRepositoryProvider;

  /**
   * Same type as the two fields above, but kept separate because it is only used for
   * post-construction injection.
   */
  private final Provider<ClientRepository> clientRepoProvider;

  public UnlockTutorialPresentationViewModel_Factory(
      Provider<ClientRepository> repositoryProvider,
      Provider<ClientRepository> loginRepositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public UnlockTutorialPresentationViewModel get() {
    // Argument order matters: both parameters share a type, so swapping providers here would still
    // compile.
    UnlockTutorialPresentationViewModel instance = newInstance(repositoryProvider.get(), loginRepositoryProvider.get());
    // Must follow construction, since it writes into the object just built.
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static UnlockTutorialPresentationViewModel_Factory create(
      Provider<ClientRepository> repositoryProvider,
      Provider<ClientRepository> loginRepositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new UnlockTutorialPresentationViewModel_Factory(repositoryProvider, loginRepositoryProvider, clientRepoProvider);
  }

  /**
   * Leaves the injected client repository unset.
   */
  public static UnlockTutorialPresentationViewModel newInstance(ClientRepository repository,
      ClientRepository loginRepository) {
    return new UnlockTutorialPresentationViewModel(repository, loginRepository);
  }
}
