/*
 * Produces a new CuponeiraViewModel for each get call. It builds the view model from a
 * CuponeiraRepository and then injects clientRepo through CoroutineScopeViewModel_MembersInjector.
 * Both providers are asked for values on every call.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.ClientRepository;
import br.com.bb.oewallet.repository.CuponeiraRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CuponeiraViewModel_Factory implements Factory<CuponeiraViewModel> {
  private final Provider<CuponeiraRepository> cuponeiraRepositoryProvider;

  private final Provider<ClientRepository> clientRepoProvider;

  public CuponeiraViewModel_Factory(Provider<CuponeiraRepository> cuponeiraRepositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.cuponeiraRepositoryProvider = cuponeiraRepositoryProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public CuponeiraViewModel get() {
    // The field is injected only after the constructor returns, so the constructor cannot rely on
    // clientRepo.
    CuponeiraViewModel instance = newInstance(cuponeiraRepositoryProvider.get());
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static CuponeiraViewModel_Factory create(
      Provider<CuponeiraRepository> cuponeiraRepositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new CuponeiraViewModel_Factory(cuponeiraRepositoryProvider, clientRepoProvider);
  }

  /**
   * This method skips field injection, so an object made here alone has no injected clientRepo.
   */
  public static CuponeiraViewModel newInstance(CuponeiraRepository cuponeiraRepository) {
    return new CuponeiraViewModel(cuponeiraRepository);
  }
}
