/*
 * Creates an OpenBankingNovoConsentimentoViewModel with a no-argument constructor. Its only
 * dependency, a ClientRepository, arrives afterwards through
 * CoroutineScopeViewModel_MembersInjector in get(), and each call yields a new instance.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.ClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenBankingNovoConsentimentoViewModel_Factory implements Factory<OpenBankingNovoConsentimentoViewModel> {
  private final Provider<ClientRepository> clientRepoProvider;

  public OpenBankingNovoConsentimentoViewModel_Factory(
      Provider<ClientRepository> clientRepoProvider) {
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public OpenBankingNovoConsentimentoViewModel get() {
    // Nothing is passed in here; without the next injection step the instance would have no client
    // repository.
    OpenBankingNovoConsentimentoViewModel instance = newInstance();
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static OpenBankingNovoConsentimentoViewModel_Factory create(
      Provider<ClientRepository> clientRepoProvider) {
    return new OpenBankingNovoConsentimentoViewModel_Factory(clientRepoProvider);
  }

  public static OpenBankingNovoConsentimentoViewModel newInstance() {
    return new OpenBankingNovoConsentimentoViewModel();
  }
}
