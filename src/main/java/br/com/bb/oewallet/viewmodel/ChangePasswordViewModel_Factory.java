/*
 * Creates ChangePasswordViewModel by passing a client repository and Messages to the constructor,
 * then hands a client repository in again through CoroutineScopeViewModel_MembersInjector. get()
 * drives both steps; create() and newInstance are static helpers.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.helper.Messages;
import br.com.bb.oewallet.repository.ClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see ChangePasswordViewModel
 */
public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<ClientRepository> repoProvider;

  private final Provider<Messages> msgsProvider;

  /**
   * Kept apart from repoProvider: repoProvider fills the constructor argument and this one the
   * injected member, so each get() asks for a ClientRepository twice.
   */
  private final Provider<ClientRepository> clientRepoProvider;

  public ChangePasswordViewModel_Factory(Provider<ClientRepository> repoProvider,
      Provider<Messages> msgsProvider, Provider<ClientRepository> clientRepoProvider) {
    this.repoProvider = repoProvider;
    this.msgsProvider = msgsProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    ChangePasswordViewModel instance = newInstance(repoProvider.get(), msgsProvider.get());
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static ChangePasswordViewModel_Factory create(Provider<ClientRepository> repoProvider,
      Provider<Messages> msgsProvider, Provider<ClientRepository> clientRepoProvider) {
    return new ChangePasswordViewModel_Factory(repoProvider, msgsProvider, clientRepoProvider);
  }

  /**
   * Does no member injection, so an instance made here lacks the client repository that get()
   * hands in.
   */
  public static ChangePasswordViewModel newInstance(ClientRepository repo, Messages msgs) {
    return new ChangePasswordViewModel(repo, msgs);
  }
}
