/*
 * Creates ConsentimentoTransmitidoViewModel with an OpenBankingRepository constructor argument,
 * then sets its clientRepo field through BaseViewModel_MembersInjector. It matches the Detalhar
 * and Inativo factories in shape, but assigns the field through BaseViewModel rather than
 * CoroutineScopeViewModel.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.ClientRepository;
import br.com.bb.oewallet.repository.OpenBankingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentimentoTransmitidoViewModel_Factory implements Factory<ConsentimentoTransmitidoViewModel> {
  private final Provider<OpenBankingRepository> openBakingRepositoryProvider;

  private final Provider<ClientRepository> clientRepoProvider;

  public ConsentimentoTransmitidoViewModel_Factory(
      Provider<OpenBankingRepository> openBakingRepositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.openBakingRepositoryProvider = openBakingRepositoryProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public ConsentimentoTransmitidoViewModel get() {
    ConsentimentoTransmitidoViewModel instance = newInstance(openBakingRepositoryProvider.get());
    // Runs after the constructor because it writes a field on the built object, so the repository
    // assigned here is not available during construction.
    BaseViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static ConsentimentoTransmitidoViewModel_Factory create(
      Provider<OpenBankingRepository> openBakingRepositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new ConsentimentoTransmitidoViewModel_Factory(openBakingRepositoryProvider, clientRepoProvider);
  }

  /**
   * Returns a view model without the clientRepo assignment that get() adds.
   */
  public static ConsentimentoTransmitidoViewModel newInstance(
      OpenBankingRepository openBakingRepository) {
    return new ConsentimentoTransmitidoViewModel(openBakingRepository);
  }
}
