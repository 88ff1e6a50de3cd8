/*
 * Creates AllInvoicesSummaryViewModel in two steps: newInstance runs the constructor with only the
 * dispatchers, then get() passes the client repository to CoroutineScopeViewModel_MembersInjector.
 * Construction and injection each read their own provider.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.repository.ClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see AllInvoicesSummaryViewModel
 */
public final class AllInvoicesSummaryViewModel_Factory implements Factory<AllInvoicesSummaryViewModel> {
  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<ClientRepository> clientRepoProvider;

  public AllInvoicesSummaryViewModel_Factory(Provider<AppDispatchers> dispatchersProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public AllInvoicesSummaryViewModel get() {
    AllInvoicesSummaryViewModel instance = newInstance(dispatchersProvider.get());
    // The client repository is not a constructor argument; it is handed over only after
    // construction, so code in the constructor cannot rely on it.
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static AllInvoicesSummaryViewModel_Factory create(
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new AllInvoicesSummaryViewModel_Factory(dispatchersProvider, clientRepoProvider);
  }

  public static AllInvoicesSummaryViewModel newInstance(AppDispatchers dispatchers) {
    return new AllInvoicesSummaryViewModel(dispatchers);
  }
}
