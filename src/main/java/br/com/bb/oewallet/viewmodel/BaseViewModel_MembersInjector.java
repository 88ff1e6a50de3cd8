package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.ClientRepository;

/**
 * @see BaseViewModel#clientRepo */
public final class BaseViewModel_MembersInjector {
  /**
   * Writes the field directly, so it must not be private.
   */
  public static void injectClientRepo(BaseViewModel instance, ClientRepository clientRepo) {
    instance.clientRepo = clientRepo;
  }
}
