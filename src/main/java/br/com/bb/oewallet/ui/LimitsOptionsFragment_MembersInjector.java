/*
 * Writes the given ViewModelFactory into a LimitsOptionsFragment's factory field; each call
 * overwrites the previous value.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class LimitsOptionsFragment_MembersInjector {
  public static void injectFactory(LimitsOptionsFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
