/*
 * Stores a ViewModelFactory in an OpenBankingTermoActivity's factory field, storing the value
 * exactly as given.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class OpenBankingTermoActivity_MembersInjector {
  public static void injectFactory(OpenBankingTermoActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
