/*
 * Builds a PromotionalBannerViewModel on demand: get() first constructs it through newInstance
 * with a ClientRepository from repositoryProvider, then hands a second ClientRepository from
 * clientRepoProvider to BaseViewModel_MembersInjector.injectClientRepo.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.ClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromotionalBannerViewModel_Factory implements Factory<PromotionalBannerViewModel> {
  private final Provider<ClientRepository> repositoryProvider;

  private final Provider<ClientRepository> clientRepoProvider;

  public PromotionalBannerViewModel_Factory(Provider<ClientRepository> repositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public PromotionalBannerViewModel get() {
    PromotionalBannerViewModel instance = newInstance(repositoryProvider.get());
    // Runs only after construction, since the injector needs an existing instance; the two
    // providers are asked separately, and nothing here makes the two repositories the same object.
    BaseViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static PromotionalBannerViewModel_Factory create(
      Provider<ClientRepository> repositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new PromotionalBannerViewModel_Factory(repositoryProvider, clientRepoProvider);
  }

  public static PromotionalBannerViewModel newInstance(ClientRepository repository) {
    return new PromotionalBannerViewModel(repository);
  }
}
