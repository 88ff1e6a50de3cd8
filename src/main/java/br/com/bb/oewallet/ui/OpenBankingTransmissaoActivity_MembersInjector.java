/*
 * Assigns the caller's ViewModelFactory to an OpenBankingTransmissaoActivity's package-visible
 * factory field, overwriting any earlier value.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class OpenBankingTransmissaoActivity_MembersInjector {
  public static void injectFactory(OpenBankingTransmissaoActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
