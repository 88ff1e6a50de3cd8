/*
 * Assigns a ClientRepository directly to a view model's clientRepo field after construction.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.ClientRepository;

public final class CoroutineScopeViewModel_MembersInjector {
  public static void injectClientRepo(CoroutineScopeViewModel instance, ClientRepository clientRepo) {
    instance.clientRepo = clientRepo;
  }
}
