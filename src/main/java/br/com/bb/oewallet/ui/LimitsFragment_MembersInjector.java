/*
 * Assigns the supplied ViewModelFactory to a LimitsFragment's factory field, with no checks.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class LimitsFragment_MembersInjector {
  public static void injectFactory(LimitsFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
