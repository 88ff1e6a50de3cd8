/*
 * Creates EmergencyCreditViewModel instances on demand. It constructs each one with a
 * LimitsRepository and then sets its clientRepo field through
 * CoroutineScopeViewModel_MembersInjector. Both providers are queried afresh on every get call.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.ClientRepository;
import br.com.bb.oewallet.repository.LimitsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmergencyCreditViewModel_Factory implements Factory<EmergencyCreditViewModel> {
  private final Provider<LimitsRepository> repositoryProvider;

  private final Provider<ClientRepository> clientRepoProvider;

  public EmergencyCreditViewModel_Factory(Provider<LimitsRepository> repositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public EmergencyCreditViewModel get() {
    // The constructor must finish before injectClientRepo can write the field, so clientRepo is
    // not available during construction.
    EmergencyCreditViewModel instance = newInstance(repositoryProvider.get());
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static EmergencyCreditViewModel_Factory create(
      Provider<LimitsRepository> repositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new EmergencyCreditViewModel_Factory(repositoryProvider, clientRepoProvider);
  }

  /**
   * This method only constructs the object, so a caller using it directly must inject clientRepo
   * separately.
   */
  public static EmergencyCreditViewModel newInstance(LimitsRepository repository) {
    return new EmergencyCreditViewModel(repository);
  }
}
