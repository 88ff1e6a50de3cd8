/*
 * Writes a ViewModelFactory into a LancamentoCotacaoDolarActivity's factory field, replacing any
 * value it held before.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class LancamentoCotacaoDolarActivity_MembersInjector {
  public static void injectFactory(LancamentoCotacaoDolarActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
