/*
 * Creates LoginViewModel for Dagger from a ClientRepository provider: each get() asks the provider
 * and constructs a new view model through newInstance(), which also serves callers already holding
 * a repository, while create() only wraps the provider.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.ClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<ClientRepository> repositoryProvider;

  public LoginViewModel_Factory(Provider<ClientRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<ClientRepository> repositoryProvider) {
    return new LoginViewModel_Factory(repositoryProvider);
  }

  public static LoginViewModel newInstance(ClientRepository repository) {
    return new LoginViewModel(repository);
  }
}
