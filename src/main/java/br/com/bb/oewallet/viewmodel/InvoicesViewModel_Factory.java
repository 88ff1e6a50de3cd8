/*
 * Builds InvoicesViewModel instances with the same dependencies as
 * InvoicesTransactionsViewModel_Factory: InvoiceRepository, RatingRepository and AppDispatchers go
 * to the constructor. ClientRepository is injected into the clientRepo field afterwards through
 * CoroutineScopeViewModel_MembersInjector. Each get call returns a new object.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.repository.ClientRepository;
import br.com.bb.oewallet.repository.InvoiceRepository;
import br.com.bb.oewallet.repository.RatingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoicesViewModel_Factory implements Factory<InvoicesViewModel> {
  private final Provider<InvoiceRepository> repositoryProvider;

  private final Provider<RatingRepository> ratingRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<ClientRepository> clientRepoProvider;

  public InvoicesViewModel_Factory(Provider<InvoiceRepository> repositoryProvider,
      Provider<RatingRepository> ratingRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider, Provider<ClientRepository> clientRepoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public InvoicesViewModel get() {
    // The order is fixed because injectClientRepo writes into an existing instance. Any use of
    // clientRepo inside the constructor would therefore not see the injected value.
    InvoicesViewModel instance = newInstance(repositoryProvider.get(), ratingRepositoryProvider.get(), dispatchersProvider.get());
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static InvoicesViewModel_Factory create(Provider<InvoiceRepository> repositoryProvider,
      Provider<RatingRepository> ratingRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider, Provider<ClientRepository> clientRepoProvider) {
    return new InvoicesViewModel_Factory(repositoryProvider, ratingRepositoryProvider, dispatchersProvider, clientRepoProvider);
  }

  /**
   * This method does not inject clientRepo; callers using it directly must do that themselves.
   */
  public static InvoicesViewModel newInstance(InvoiceRepository repository,
      RatingRepository ratingRepository, AppDispatchers dispatchers) {
    return new InvoicesViewModel(repository, ratingRepository, dispatchers);
  }
}
