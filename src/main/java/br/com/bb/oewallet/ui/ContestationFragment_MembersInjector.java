/*
 * Writes the supplied ViewModelFactory into a ContestationFragment's factory field; the setter
 * returns nothing and performs no checks.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class ContestationFragment_MembersInjector {
  public static void injectFactory(ContestationFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
