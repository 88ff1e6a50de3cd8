/*
 * Creates LoginByAccountViewModel for Dagger from providers of a ClientRepository and a Messages
 * helper. Each get() asks both providers and passes the repository first, then the messages, to
 * newInstance(), which constructs a new view model; create() only wraps the providers, and
 * newInstance() serves callers that already hold both objects.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.helper.Messages;
import br.com.bb.oewallet.repository.ClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginByAccountViewModel_Factory implements Factory<LoginByAccountViewModel> {
  private final Provider<ClientRepository> repositoryProvider;

  private final Provider<Messages> messagesProvider;

  public LoginByAccountViewModel_Factory(Provider<ClientRepository> repositoryProvider, Provider<Messages> messagesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.messagesProvider = messagesProvider;
  }

  @Override
  public LoginByAccountViewModel get() {
    return newInstance(repositoryProvider.get(), messagesProvider.get());
  }

  public static LoginByAccountViewModel_Factory create(Provider<ClientRepository> repositoryProvider, Provider<Messages> messagesProvider) {
    return new LoginByAccountViewModel_Factory(repositoryProvider, messagesProvider);
  }

  public static LoginByAccountViewModel newInstance(ClientRepository repository, Messages messages) {
    return new LoginByAccountViewModel(repository, messages);
  }
}
