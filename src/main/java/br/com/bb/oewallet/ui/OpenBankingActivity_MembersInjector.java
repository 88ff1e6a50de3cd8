/*
 * Assigns the given ViewModelFactory to an OpenBankingActivity's factory field, with no checks.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class OpenBankingActivity_MembersInjector {
  public static void injectFactory(OpenBankingActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
