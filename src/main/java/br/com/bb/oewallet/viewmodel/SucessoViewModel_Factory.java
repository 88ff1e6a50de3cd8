/*
 * Assembles SucessoViewModel: get() resolves a ClientRepository and Messages, passes them to the
 * constructor through newInstance, and then sets a second ClientRepository through
 * CoroutineScopeViewModel_MembersInjector.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.helper.Messages;
import br.com.bb.oewallet.repository.ClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SucessoViewModel_Factory implements Factory<SucessoViewModel> {
  // Feeds the constructor, while clientRepoProvider below feeds member injection; both have the
  // same type, so swapping them would still compile.
  private final Provider<ClientRepository> clienteRepositoryProvider;

  private final Provider<Messages> messagesProvider;

  private final Provider<ClientRepository> clientRepoProvider;

  public SucessoViewModel_Factory(Provider<ClientRepository> clienteRepositoryProvider,
      Provider<Messages> messagesProvider, Provider<ClientRepository> clientRepoProvider) {
    this.clienteRepositoryProvider = clienteRepositoryProvider;
    this.messagesProvider = messagesProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public SucessoViewModel get() {
    // Constructor arguments come first; member injection on the next line needs this finished
    // object.
    SucessoViewModel instance = newInstance(clienteRepositoryProvider.get(), messagesProvider.get());
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  // Takes the providers in the constructor's order: constructor repository, messages, injected
  // repository.
  public static SucessoViewModel_Factory create(
      Provider<ClientRepository> clienteRepositoryProvider, Provider<Messages> messagesProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new SucessoViewModel_Factory(clienteRepositoryProvider, messagesProvider, clientRepoProvider);
  }

  // Skips member injection, which get() performs afterwards.
  public static SucessoViewModel newInstance(ClientRepository clienteRepository,
      Messages messages) {
    return new SucessoViewModel(clienteRepository, messages);
  }
}
