/*
 * Sets an EmergencyCreditFragment's factory field to the supplied ViewModelFactory, overwriting
 * any earlier value.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class EmergencyCreditFragment_MembersInjector {
  public static void injectFactory(EmergencyCreditFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
