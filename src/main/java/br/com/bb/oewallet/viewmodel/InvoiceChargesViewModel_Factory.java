/*
 * Builds a new InvoiceChargesViewModel per get call. It passes an InvoiceRepository to the
 * constructor and then assigns clientRepo through CoroutineScopeViewModel_MembersInjector. The
 * factory holds only the two providers, not any created view model.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.ClientRepository;
import br.com.bb.oewallet.repository.InvoiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceChargesViewModel_Factory implements Factory<InvoiceChargesViewModel> {
  private final Provider<InvoiceRepository> repositoryProvider;

  private final Provider<ClientRepository> clientRepoProvider;

  public InvoiceChargesViewModel_Factory(Provider<InvoiceRepository> repositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public InvoiceChargesViewModel get() {
    InvoiceChargesViewModel instance = newInstance(repositoryProvider.get());
    // The field is set after construction, so the constructor cannot rely on the injected
    // clientRepo.
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static InvoiceChargesViewModel_Factory create(
      Provider<InvoiceRepository> repositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new InvoiceChargesViewModel_Factory(repositoryProvider, clientRepoProvider);
  }

  /**
   * This method builds the object without field injection; clientRepo stays uninjected here.
   */
  public static InvoiceChargesViewModel newInstance(InvoiceRepository repository) {
    return new InvoiceChargesViewModel(repository);
  }
}
