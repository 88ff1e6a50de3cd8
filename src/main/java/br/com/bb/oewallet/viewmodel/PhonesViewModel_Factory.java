/*
 * Makes PhonesViewModel instances with a no-argument constructor and then sets their single
 * dependency, a ClientRepository, through CoroutineScopeViewModel_MembersInjector. Each get() call
 * returns a new object.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.ClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhonesViewModel_Factory implements Factory<PhonesViewModel> {
  private final Provider<ClientRepository> clientRepoProvider;

  public PhonesViewModel_Factory(Provider<ClientRepository> clientRepoProvider) {
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public PhonesViewModel get() {
    PhonesViewModel instance = newInstance();
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static PhonesViewModel_Factory create(Provider<ClientRepository> clientRepoProvider) {
    return new PhonesViewModel_Factory(clientRepoProvider);
  }

  /**
   * Leaves the client repository unset; get() performs that injection.
   */
  public static PhonesViewModel newInstance() {
    return new PhonesViewModel();
  }
}
