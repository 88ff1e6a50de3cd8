/*
 * Creates MigrationViewModel for Dagger from a ClientRepository provider. Each get() asks the
 * provider for a repository and constructs a new view model via newInstance(); create() only wraps
 * the provider, and newInstance() lets callers that hold a repository skip the provider.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.ClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrationViewModel_Factory implements Factory<MigrationViewModel> {
  private final Provider<ClientRepository> clientRepositoryProvider;

  public MigrationViewModel_Factory(Provider<ClientRepository> clientRepositoryProvider) {
    this.clientRepositoryProvider = clientRepositoryProvider;
  }

  @Override
  public MigrationViewModel get() {
    return newInstance(clientRepositoryProvider.get());
  }

  public static MigrationViewModel_Factory create(Provider<ClientRepository> clientRepositoryProvider) {
    return new MigrationViewModel_Factory(clientRepositoryProvider);
  }

  public static MigrationViewModel newInstance(ClientRepository clientRepository) {
    return new MigrationViewModel(clientRepository);
  }
}
