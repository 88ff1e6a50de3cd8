/*
 * Assigns the clientRepo field of an already built BaseViewModel directly.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.ClientRepository;

public final class BaseViewModel_MembersInjector {
  public static void injectClientRepo(BaseViewModel instance, ClientRepository clientRepo) {
    instance.clientRepo = clientRepo;
  }
}
