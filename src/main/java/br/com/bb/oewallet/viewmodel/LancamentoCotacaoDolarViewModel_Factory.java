/*
 * Creates LancamentoCotacaoDolarViewModel instances through a no-argument constructor. The only
 * dependency, a ClientRepository, arrives afterwards through
 * CoroutineScopeViewModel_MembersInjector.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.ClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LancamentoCotacaoDolarViewModel_Factory implements Factory<LancamentoCotacaoDolarViewModel> {
  private final Provider<ClientRepository> clientRepoProvider;

  public LancamentoCotacaoDolarViewModel_Factory(Provider<ClientRepository> clientRepoProvider) {
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public LancamentoCotacaoDolarViewModel get() {
    // Nothing is passed in here, so clientRepo is this object's only injected dependency, and it
    // is set only after construction.
    LancamentoCotacaoDolarViewModel instance = newInstance();
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static LancamentoCotacaoDolarViewModel_Factory create(
      Provider<ClientRepository> clientRepoProvider) {
    return new LancamentoCotacaoDolarViewModel_Factory(clientRepoProvider);
  }

  /**
   * This method leaves clientRepo uninjected.
   */
  public static LancamentoCotacaoDolarViewModel newInstance() {
    return new LancamentoCotacaoDolarViewModel();
  }
}
