/*
 * Puts the given ViewModelFactory into the fragment's factory field, which must be reachable from
 * this package.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class SemCelularOpenBankingFragment_MembersInjector {
  public static void injectFactory(SemCelularOpenBankingFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
