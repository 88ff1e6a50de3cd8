/*
 * Makes OurocardEViewModel instances with a no-argument constructor, then injects their one
 * dependency, a ClientRepository, through CoroutineScopeViewModel_MembersInjector. Each get()
 * returns a new object.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.ClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OurocardEViewModel_Factory implements Factory<OurocardEViewModel> {
  private final Provider<ClientRepository> clientRepoProvider;

  public OurocardEViewModel_Factory(Provider<ClientRepository> clientRepoProvider) {
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public OurocardEViewModel get() {
    OurocardEViewModel instance = newInstance();
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static OurocardEViewModel_Factory create(Provider<ClientRepository> clientRepoProvider) {
    return new OurocardEViewModel_Factory(clientRepoProvider);
  }

  /**
   * Returns an instance with no client repository set; only get() adds it.
   */
  public static OurocardEViewModel newInstance() {
    return new OurocardEViewModel();
  }
}
