/*
 * Writes the caller's ViewModelFactory into an OpenBankingNovoConsentimentoActivity's factory
 * field, replacing any value it held before.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class OpenBankingNovoConsentimentoActivity_MembersInjector {
  public static void injectFactory(OpenBankingNovoConsentimentoActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
