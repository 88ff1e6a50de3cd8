/*
 * Supplies QRCodePrePaymentViewModel instances: each get() call asks the QRCode repository and
 * Messages providers for values, builds a new view model with them, then sets its client
 * repository through CoroutineScopeViewModel_MembersInjector. Holding providers rather than values
 * means the dependencies are resolved on every get(), not when the factory is created.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.helper.Messages;
import br.com.bb.oewallet.repository.ClientRepository;
import br.com.bb.oewallet.repository.QRCodeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QRCodePrePaymentViewModel_Factory implements Factory<QRCodePrePaymentViewModel> {
  private final Provider<QRCodeRepository> qrCodeRepositoryProvider;

  private final Provider<Messages> messagesProvider;

  private final Provider<ClientRepository> clientRepoProvider;

  public QRCodePrePaymentViewModel_Factory(Provider<QRCodeRepository> qrCodeRepositoryProvider,
      Provider<Messages> messagesProvider, Provider<ClientRepository> clientRepoProvider) {
    this.qrCodeRepositoryProvider = qrCodeRepositoryProvider;
    this.messagesProvider = messagesProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public QRCodePrePaymentViewModel get() {
    QRCodePrePaymentViewModel instance = newInstance(qrCodeRepositoryProvider.get(), messagesProvider.get());
    // Must follow newInstance, because injection writes into the constructed object.
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static QRCodePrePaymentViewModel_Factory create(
      Provider<QRCodeRepository> qrCodeRepositoryProvider, Provider<Messages> messagesProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new QRCodePrePaymentViewModel_Factory(qrCodeRepositoryProvider, messagesProvider, clientRepoProvider);
  }

  // Constructs without the member injection step, so a view model made here alone has had no
  // client repository set by this class.
  public static QRCodePrePaymentViewModel newInstance(QRCodeRepository qrCodeRepository,
      Messages messages) {
    return new QRCodePrePaymentViewModel(qrCodeRepository, messages);
  }
}
