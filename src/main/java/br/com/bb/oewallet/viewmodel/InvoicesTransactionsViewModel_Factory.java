/*
 * Creates InvoicesTransactionsViewModel objects on demand. Each get call takes an
 * InvoiceRepository, a RatingRepository and AppDispatchers from the providers and passes them to
 * the constructor. It then writes clientRepo through CoroutineScopeViewModel_MembersInjector.
 * Every call queries all four providers again and returns a new instance.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.repository.ClientRepository;
import br.com.bb.oewallet.repository.InvoiceRepository;
import br.com.bb.oewallet.repository.RatingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoicesTransactionsViewModel_Factory implements Factory<InvoicesTransactionsViewModel> {
  private final Provider<InvoiceRepository> repositoryProvider;

  private final Provider<RatingRepository> ratingRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<ClientRepository> clientRepoProvider;

  public InvoicesTransactionsViewModel_Factory(Provider<InvoiceRepository> repositoryProvider,
      Provider<RatingRepository> ratingRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider, Provider<ClientRepository> clientRepoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public InvoicesTransactionsViewModel get() {
    // The three constructor arguments are fetched left to right before construction. The
    // clientRepo provider is queried only afterwards, so the constructor cannot see the injected
    // field.
    InvoicesTransactionsViewModel instance = newInstance(repositoryProvider.get(), ratingRepositoryProvider.get(), dispatchersProvider.get());
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static InvoicesTransactionsViewModel_Factory create(
      Provider<InvoiceRepository> repositoryProvider,
      Provider<RatingRepository> ratingRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider, Provider<ClientRepository> clientRepoProvider) {
    return new InvoicesTransactionsViewModel_Factory(repositoryProvider, ratingRepositoryProvider, dispatchersProvider, clientRepoProvider);
  }

  /**
   * This method is provider-free and only constructs the object. Field injection is left to the
   * caller.
   */
  public static InvoicesTransactionsViewModel newInstance(InvoiceRepository repository,
      RatingRepository ratingRepository, AppDispatchers dispatchers) {
    return new InvoicesTransactionsViewModel(repository, ratingRepository, dispatchers);
  }
}
