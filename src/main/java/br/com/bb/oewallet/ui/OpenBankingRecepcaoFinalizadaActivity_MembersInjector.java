/*
 * Sets the factory field of an OpenBankingRecepcaoFinalizadaActivity to the given
 * ViewModelFactory, with no checks.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class OpenBankingRecepcaoFinalizadaActivity_MembersInjector {
  public static void injectFactory(OpenBankingRecepcaoFinalizadaActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
