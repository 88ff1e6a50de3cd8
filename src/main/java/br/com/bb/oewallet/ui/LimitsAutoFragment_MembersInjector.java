/*
 * Assigns the given ViewModelFactory to a LimitsAutoFragment's package-visible factory field.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class LimitsAutoFragment_MembersInjector {
  public static void injectFactory(LimitsAutoFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
