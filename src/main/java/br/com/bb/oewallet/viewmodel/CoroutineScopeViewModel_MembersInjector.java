package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.ClientRepository;

public final class CoroutineScopeViewModel_MembersInjector {
  /**
   * Writes the field directly with no null check. Calling this again on the same instance replaces
   * the earlier repository.
   */
  public static void injectClientRepo(CoroutineScopeViewModel instance,
      ClientRepository clientRepo) {
    instance.clientRepo = clientRepo;
  }
}
