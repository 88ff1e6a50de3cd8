/*
 * Creates an OpenBankingValidacaoSmsViewModel per get() call. One ClientRepository provider feeds
 * the constructor, and a separate one feeds the injection through
 * CoroutineScopeViewModel_MembersInjector. Whether both yield the same object depends on their
 * bindings.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.ClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenBankingValidacaoSmsViewModel_Factory implements Factory<OpenBankingValidacaoSmsViewModel> {
  private final Provider<ClientRepository> repositoryProvider;

  /**
   * Serves the injection step only; repositoryProvider supplies the constructor argument.
   */
  private final Provider<ClientRepository> clientRepoProvider;

  public OpenBankingValidacaoSmsViewModel_Factory(
      Provider<ClientRepository> repositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public OpenBankingValidacaoSmsViewModel get() {
    OpenBankingValidacaoSmsViewModel instance = newInstance(repositoryProvider.get());
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static OpenBankingValidacaoSmsViewModel_Factory create(
      Provider<ClientRepository> repositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new OpenBankingValidacaoSmsViewModel_Factory(repositoryProvider, clientRepoProvider);
  }

  /**
   * Performs no injection, so the client repository stays unset on instances built directly here.
   */
  public static OpenBankingValidacaoSmsViewModel newInstance(ClientRepository repository) {
    return new OpenBankingValidacaoSmsViewModel(repository);
  }
}
