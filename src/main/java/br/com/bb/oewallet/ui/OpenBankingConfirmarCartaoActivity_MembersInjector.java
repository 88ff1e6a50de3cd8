/*
 * Writes a ViewModelFactory into an OpenBankingConfirmarCartaoActivity's factory field, storing
 * the argument exactly as supplied.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class OpenBankingConfirmarCartaoActivity_MembersInjector {
  public static void injectFactory(OpenBankingConfirmarCartaoActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
