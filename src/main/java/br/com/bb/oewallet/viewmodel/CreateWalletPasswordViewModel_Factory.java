/*
 * Supplies CreateWalletPasswordViewModel instances, each built fresh from the stored providers.
 * Each get call passes a ClientRepository and Messages to the constructor and then sets the
 * clientRepo field through CoroutineScopeViewModel_MembersInjector. Two providers of
 * ClientRepository are kept because the constructor argument and the injected field are filled
 * separately.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.helper.Messages;
import br.com.bb.oewallet.repository.ClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateWalletPasswordViewModel_Factory implements Factory<CreateWalletPasswordViewModel> {
  private final Provider<ClientRepository> repositoryProvider;

  private final Provider<Messages> messagesProvider;

  /**
   * This provider is used only for the field set after construction. repositoryProvider is a
   * separate provider, and whether the two return the same object is up to them.
   */
  private final Provider<ClientRepository> clientRepoProvider;

  public CreateWalletPasswordViewModel_Factory(Provider<ClientRepository> repositoryProvider,
      Provider<Messages> messagesProvider, Provider<ClientRepository> clientRepoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.messagesProvider = messagesProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public CreateWalletPasswordViewModel get() {
    // The instance must exist before injectClientRepo can assign its field, which fixes this
    // order.
    CreateWalletPasswordViewModel instance = newInstance(repositoryProvider.get(), messagesProvider.get());
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static CreateWalletPasswordViewModel_Factory create(
      Provider<ClientRepository> repositoryProvider, Provider<Messages> messagesProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new CreateWalletPasswordViewModel_Factory(repositoryProvider, messagesProvider, clientRepoProvider);
  }

  public static CreateWalletPasswordViewModel newInstance(ClientRepository repository,
      Messages messages) {
    return new CreateWalletPasswordViewModel(repository, messages);
  }
}
