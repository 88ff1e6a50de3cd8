/*
 * Produces BarcodeViewModel. newInstance passes the invoice repository and dispatchers to the
 * constructor, then get() hands the client repository to CoroutineScopeViewModel_MembersInjector
 * for the new instance. create() builds the factory from the three providers, which are kept in
 * fields in constructor order.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.repository.ClientRepository;
import br.com.bb.oewallet.repository.InvoiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see BarcodeViewModel
 */
public final class BarcodeViewModel_Factory implements Factory<BarcodeViewModel> {
  private final Provider<InvoiceRepository> invoiceRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<ClientRepository> clientRepoProvider;

  public BarcodeViewModel_Factory(Provider<InvoiceRepository> invoiceRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public BarcodeViewModel get() {
    BarcodeViewModel instance = newInstance(invoiceRepositoryProvider.get(), dispatchersProvider.get());
    // This step must follow newInstance because it needs the built instance. The client repository
    // comes from its own provider, apart from the constructor arguments, so the view model
    // receives it only after construction finishes.
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static BarcodeViewModel_Factory create(
      Provider<InvoiceRepository> invoiceRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new BarcodeViewModel_Factory(invoiceRepositoryProvider, dispatchersProvider, clientRepoProvider);
  }

  public static BarcodeViewModel newInstance(InvoiceRepository invoiceRepository,
      AppDispatchers dispatchers) {
    return new BarcodeViewModel(invoiceRepository, dispatchers);
  }
}
