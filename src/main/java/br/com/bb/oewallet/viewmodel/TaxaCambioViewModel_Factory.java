/*
 * Builds TaxaCambioViewModel instances: get() constructs one from a CardRepository through
 * newInstance, then sets a ClientRepository on it with CoroutineScopeViewModel_MembersInjector,
 * resolving both providers anew on each call.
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
public final class TaxaCambioViewModel_Factory implements Factory<TaxaCambioViewModel> {
  private final Provider<CardRepository> cardRepositoryProvider;

  private final Provider<ClientRepository> clientRepoProvider;

  public TaxaCambioViewModel_Factory(Provider<CardRepository> cardRepositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public TaxaCambioViewModel get() {
    // Construction must precede injection, as the injector needs the object returned here.
    TaxaCambioViewModel instance = newInstance(cardRepositoryProvider.get());
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static TaxaCambioViewModel_Factory create(
      Provider<CardRepository> cardRepositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    // Same as the public constructor, with the providers kept unresolved.
    return new TaxaCambioViewModel_Factory(cardRepositoryProvider, clientRepoProvider);
  }

  // Direct construction path; the client repository stays unset by this class until get() injects
  // it.
  public static TaxaCambioViewModel newInstance(CardRepository cardRepository) {
    return new TaxaCambioViewModel(cardRepository);
  }
}
