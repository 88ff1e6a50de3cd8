/*
 * Hands the supplied ViewModelFactory to an OpenBankingRedirecionarActivity through a plain
 * assignment to its factory field.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class OpenBankingRedirecionarActivity_MembersInjector {
  public static void injectFactory(OpenBankingRedirecionarActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
