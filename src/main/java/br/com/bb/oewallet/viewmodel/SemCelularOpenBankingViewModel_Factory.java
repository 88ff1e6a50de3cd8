/*
 * Produces SemCelularOpenBankingViewModel instances with a no-argument constructor; get() creates
 * one through newInstance and then sets its ClientRepository with
 * CoroutineScopeViewModel_MembersInjector, the only dependency this factory carries.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.ClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SemCelularOpenBankingViewModel_Factory implements Factory<SemCelularOpenBankingViewModel> {
  private final Provider<ClientRepository> clientRepoProvider;

  public SemCelularOpenBankingViewModel_Factory(Provider<ClientRepository> clientRepoProvider) {
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public SemCelularOpenBankingViewModel get() {
    // The instance exists but has no client repository set by this factory until the next line
    // runs; a new object is made on each get() call.
    SemCelularOpenBankingViewModel instance = newInstance();
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static SemCelularOpenBankingViewModel_Factory create(
      Provider<ClientRepository> clientRepoProvider) {
    return new SemCelularOpenBankingViewModel_Factory(clientRepoProvider);
  }

  public static SemCelularOpenBankingViewModel newInstance() {
    return new SemCelularOpenBankingViewModel();
  }
}
