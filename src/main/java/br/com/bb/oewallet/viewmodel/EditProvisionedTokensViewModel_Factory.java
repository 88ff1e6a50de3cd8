/*
 * Creates EditProvisionedTokensViewModel for Dagger from two providers, one for the
 * PushProvisioningRepository and one for the ClientRepository. get() asks both providers for a
 * value on every call and hands them, repository first, to newInstance(), so each call yields a
 * new view model. create() only wraps the providers, and newInstance() lets callers that already
 * hold both repositories build the view model without providers.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.ClientRepository;
import br.com.bb.oewallet.repository.PushProvisioningRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProvisionedTokensViewModel_Factory implements Factory<EditProvisionedTokensViewModel> {
  private final Provider<PushProvisioningRepository> repositoryProvider;

  private final Provider<ClientRepository> clientRepositoryProvider;

  public EditProvisionedTokensViewModel_Factory(Provider<PushProvisioningRepository> repositoryProvider, Provider<ClientRepository> clientRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.clientRepositoryProvider = clientRepositoryProvider;
  }

  @Override
  public EditProvisionedTokensViewModel get() {
    return newInstance(repositoryProvider.get(), clientRepositoryProvider.get());
  }

  public static EditProvisionedTokensViewModel_Factory create(Provider<PushProvisioningRepository> repositoryProvider, Provider<ClientRepository> clientRepositoryProvider) {
    return new EditProvisionedTokensViewModel_Factory(repositoryProvider, clientRepositoryProvider);
  }

  public static EditProvisionedTokensViewModel newInstance(PushProvisioningRepository repository, ClientRepository clientRepository) {
    return new EditProvisionedTokensViewModel(repository, clientRepository);
  }
}
