/*
 * Creates GPayEloViewModel for Dagger from a provider of its single dependency, the
 * PushProvisioningRepository. get() asks the provider on every call and builds a new view model
 * through newInstance(), which callers already holding a repository can use directly; create()
 * only wraps the provider.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.PushProvisioningRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GPayEloViewModel_Factory implements Factory<GPayEloViewModel> {
  private final Provider<PushProvisioningRepository> repositoryProvider;

  public GPayEloViewModel_Factory(Provider<PushProvisioningRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GPayEloViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static GPayEloViewModel_Factory create(Provider<PushProvisioningRepository> repositoryProvider) {
    return new GPayEloViewModel_Factory(repositoryProvider);
  }

  public static GPayEloViewModel newInstance(PushProvisioningRepository repository) {
    return new GPayEloViewModel(repository);
  }
}
