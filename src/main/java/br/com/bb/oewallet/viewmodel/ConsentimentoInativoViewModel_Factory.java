/*
 * Supplies ConsentimentoInativoViewModel. get() builds it through newInstance with the value from
 * the OpenBankingRepository provider, then passes a ClientRepository to
 * CoroutineScopeViewModel_MembersInjector before returning it. Each call yields a separate view
 * model built from fresh provider reads.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.ClientRepository;
import br.com.bb.oewallet.repository.OpenBankingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentimentoInativoViewModel_Factory implements Factory<ConsentimentoInativoViewModel> {
  private final Provider<OpenBankingRepository> openBakingRepositoryProvider;

  private final Provider<ClientRepository> clientRepoProvider;

  public ConsentimentoInativoViewModel_Factory(
      Provider<OpenBankingRepository> openBakingRepositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.openBakingRepositoryProvider = openBakingRepositoryProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public ConsentimentoInativoViewModel get() {
    ConsentimentoInativoViewModel instance = newInstance(openBakingRepositoryProvider.get());
    // Must come after newInstance because the injector works on an existing object, so the
    // repository is not available to constructor code.
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static ConsentimentoInativoViewModel_Factory create(
      Provider<OpenBankingRepository> openBakingRepositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new ConsentimentoInativoViewModel_Factory(openBakingRepositoryProvider, clientRepoProvider);
  }

  /**
   * Constructs without member injection, so instances from this static method miss the client
   * repository handed in by get().
   */
  public static ConsentimentoInativoViewModel newInstance(
      OpenBankingRepository openBakingRepository) {
    return new ConsentimentoInativoViewModel(openBakingRepository);
  }
}
