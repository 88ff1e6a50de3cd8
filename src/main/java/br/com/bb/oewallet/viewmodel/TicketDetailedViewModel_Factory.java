/*
 * Produces TicketDetailedViewModel instances whose constructor takes no arguments; get() makes one
 * with newInstance and then gives it a ClientRepository through
 * CoroutineScopeViewModel_MembersInjector.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.ClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TicketDetailedViewModel_Factory implements Factory<TicketDetailedViewModel> {
  private final Provider<ClientRepository> clientRepoProvider;

  public TicketDetailedViewModel_Factory(Provider<ClientRepository> clientRepoProvider) {
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public TicketDetailedViewModel get() {
    // A new view model per get() call; its client repository is set only on the next line, so
    // newInstance alone leaves it unset by this class.
    TicketDetailedViewModel instance = newInstance();
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static TicketDetailedViewModel_Factory create(
      Provider<ClientRepository> clientRepoProvider) {
    return new TicketDetailedViewModel_Factory(clientRepoProvider);
  }

  public static TicketDetailedViewModel newInstance() {
    return new TicketDetailedViewModel();
  }
}
