/*
 * Supplies TermoEmailViewModel instances. get() resolves an EmailRepository and Messages,
 * constructs the view model with them through newInstance, and then injects a ClientRepository
 * using CoroutineScopeViewModel_MembersInjector. Every get() call returns a new object and calls
 * each of the three providers once.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.helper.Messages;
import br.com.bb.oewallet.repository.ClientRepository;
import br.com.bb.oewallet.repository.EmailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TermoEmailViewModel_Factory implements Factory<TermoEmailViewModel> {
  private final Provider<EmailRepository> emailRepositoryProvider;

  private final Provider<Messages> messagesProvider;

  private final Provider<ClientRepository> clientRepoProvider;

  public TermoEmailViewModel_Factory(Provider<EmailRepository> emailRepositoryProvider,
      Provider<Messages> messagesProvider, Provider<ClientRepository> clientRepoProvider) {
    this.emailRepositoryProvider = emailRepositoryProvider;
    this.messagesProvider = messagesProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public TermoEmailViewModel get() {
    // Email repository then messages, the order that newInstance and the constructor take.
    TermoEmailViewModel instance = newInstance(emailRepositoryProvider.get(), messagesProvider.get());
    // Runs after construction because it writes into the existing instance.
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static TermoEmailViewModel_Factory create(
      Provider<EmailRepository> emailRepositoryProvider, Provider<Messages> messagesProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new TermoEmailViewModel_Factory(emailRepositoryProvider, messagesProvider, clientRepoProvider);
  }

  // Builds without the member injection step that get() adds.
  public static TermoEmailViewModel newInstance(EmailRepository emailRepository,
      Messages messages) {
    return new TermoEmailViewModel(emailRepository, messages);
  }
}
