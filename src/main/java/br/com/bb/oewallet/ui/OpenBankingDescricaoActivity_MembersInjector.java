/*
 * Sets an OpenBankingDescricaoActivity's factory field to the caller's ViewModelFactory through
 * one static method.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class OpenBankingDescricaoActivity_MembersInjector {
  public static void injectFactory(OpenBankingDescricaoActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
