/*
 * Produces QRCodeScannerViewModel instances whose constructor takes nothing; get() builds one with
 * newInstance and then supplies the only dependency, a ClientRepository, through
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
public final class QRCodeScannerViewModel_Factory implements Factory<QRCodeScannerViewModel> {
  private final Provider<ClientRepository> clientRepoProvider;

  public QRCodeScannerViewModel_Factory(Provider<ClientRepository> clientRepoProvider) {
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public QRCodeScannerViewModel get() {
    QRCodeScannerViewModel instance = newInstance();
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static QRCodeScannerViewModel_Factory create(
      Provider<ClientRepository> clientRepoProvider) {
    return new QRCodeScannerViewModel_Factory(clientRepoProvider);
  }

  // Skips injection, so the returned object has no client repository set by this factory; get()
  // adds it afterwards.
  public static QRCodeScannerViewModel newInstance() {
    return new QRCodeScannerViewModel();
  }
}
