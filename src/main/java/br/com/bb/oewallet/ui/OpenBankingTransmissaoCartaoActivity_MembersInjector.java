/*
 * Stores the given ViewModelFactory into the activity's factory field by direct assignment,
 * without checks.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class OpenBankingTransmissaoCartaoActivity_MembersInjector {
  public static void injectFactory(OpenBankingTransmissaoCartaoActivity instance,
      ViewModelFactory factory) {
    instance.factory = factory;
  }
}
