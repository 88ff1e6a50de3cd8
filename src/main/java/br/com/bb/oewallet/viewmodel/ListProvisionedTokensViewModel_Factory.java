/*
 * Creates ListProvisionedTokensViewModel for Dagger from a PushProvisioningRepository provider.
 * Each get() asks the provider for a repository and constructs a new view model through
 * newInstance(); create() only wraps the provider, and newInstance() can be called directly by
 * code that already holds a repository.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.PushProvisioningRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListProvisionedTokensViewModel_Factory implements Factory<ListProvisionedTokensViewModel> {
  private final Provider<PushProvisioningRepository> repositoryProvider;

  public ListProvisionedTokensViewModel_Factory(Provider<PushProvisioningRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ListProvisionedTokensViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ListProvisionedTokensViewModel_Factory create(Provider<PushProvisioningRepository> repositoryProvider) {
    return new ListProvisionedTokensViewModel_Factory(repositoryProvider);
  }

  public static ListProvisionedTokensViewModel newInstance(PushProvisioningRepository repository) {
    return new ListProvisionedTokensViewModel(repository);
  }
}
