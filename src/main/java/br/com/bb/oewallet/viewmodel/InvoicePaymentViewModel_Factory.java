/*
 * Produces InvoicePaymentViewModel instances from five stored providers. Each get call queries
 * four of them, in the order PaymentRepository, ClientRepository, InvoiceRepository, Messages, and
 * builds the object through newInstance. It then calls CoroutineScopeViewModel_MembersInjector to
 * set clientRepo from the fifth provider. No instance is cached, so each call yields a new view
 * model.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.helper.Messages;
import br.com.bb.oewallet.repository.ClientRepository;
import br.com.bb.oewallet.repository.InvoiceRepository;
import br.com.bb.oewallet.repository.PaymentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoicePaymentViewModel_Factory implements Factory<InvoicePaymentViewModel> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<ClientRepository> clientRepositoryProvider;

  private final Provider<InvoiceRepository> invoiceRepositoryProvider;

  private final Provider<Messages> messagesProvider;

  /**
   * This provider has the same type as clientRepositoryProvider but feeds only the field
   * injection. Whether both return one shared object depends on how the providers were built.
   */
  private final Provider<ClientRepository> clientRepoProvider;

  public InvoicePaymentViewModel_Factory(Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<ClientRepository> clientRepositoryProvider,
      Provider<InvoiceRepository> invoiceRepositoryProvider, Provider<Messages> messagesProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.clientRepositoryProvider = clientRepositoryProvider;
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
    this.messagesProvider = messagesProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public InvoicePaymentViewModel get() {
    // Arguments are evaluated left to right, so paymentRepositoryProvider is queried first and
    // clientRepoProvider last. Injection comes after construction because injectClientRepo needs
    // an existing instance.
    InvoicePaymentViewModel instance = newInstance(paymentRepositoryProvider.get(), clientRepositoryProvider.get(), invoiceRepositoryProvider.get(), messagesProvider.get());
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static InvoicePaymentViewModel_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<ClientRepository> clientRepositoryProvider,
      Provider<InvoiceRepository> invoiceRepositoryProvider, Provider<Messages> messagesProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new InvoicePaymentViewModel_Factory(paymentRepositoryProvider, clientRepositoryProvider, invoiceRepositoryProvider, messagesProvider, clientRepoProvider);
  }

  /**
   * This method calls the constructor alone. An object created here has no injected clientRepo
   * until someone calls injectClientRepo.
   */
  public static InvoicePaymentViewModel newInstance(PaymentRepository paymentRepository,
      ClientRepository clientRepository, InvoiceRepository invoiceRepository, Messages messages) {
    return new InvoicePaymentViewModel(paymentRepository, clientRepository, invoiceRepository, messages);
  }
}
