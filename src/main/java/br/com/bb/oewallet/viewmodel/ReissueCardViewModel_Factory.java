/*
 * Assembles ReissueCardViewModel: get() passes a card repository and a ClientRepository into the
 * constructor, then injects a further ClientRepository through
 * CoroutineScopeViewModel_MembersInjector.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.CardRepository;
import br.com.bb.oewallet.repository.ClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReissueCardViewModel_Factory implements Factory<ReissueCardViewModel> {
  private final Provider<CardRepository> repoProvider;

  // Feeds the constructor's ClientRepository argument, while clientRepoProvider feeds the later
  // member injection; each provider is asked separately.
  private final Provider<ClientRepository> clientRepositoryProvider;

  private final Provider<ClientRepository> clientRepoProvider;

  public ReissueCardViewModel_Factory(Provider<CardRepository> repoProvider,
      Provider<ClientRepository> clientRepositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.repoProvider = repoProvider;
    this.clientRepositoryProvider = clientRepositoryProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public ReissueCardViewModel get() {
    // Construction comes first because the injector on the next line writes into the returned
    // instance; the constructor receives repoProvider's value, then clientRepositoryProvider's.
    ReissueCardViewModel instance = newInstance(repoProvider.get(), clientRepositoryProvider.get());
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static ReissueCardViewModel_Factory create(Provider<CardRepository> repoProvider,
      Provider<ClientRepository> clientRepositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new ReissueCardViewModel_Factory(repoProvider, clientRepositoryProvider, clientRepoProvider);
  }

  // Builds without member injection, for callers that already hold resolved values.
  public static ReissueCardViewModel newInstance(CardRepository repo,
      ClientRepository clientRepository) {
    return new ReissueCardViewModel(repo, clientRepository);
  }
}
