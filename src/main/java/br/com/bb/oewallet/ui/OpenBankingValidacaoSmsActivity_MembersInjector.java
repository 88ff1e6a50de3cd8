/*
 * Assigns the supplied ViewModelFactory straight to the activity's factory field, which must be
 * visible from this package; null is stored as-is.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class OpenBankingValidacaoSmsActivity_MembersInjector {
  public static void injectFactory(OpenBankingValidacaoSmsActivity instance,
      ViewModelFactory factory) {
    instance.factory = factory;
  }
}
