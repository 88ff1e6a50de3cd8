/*
 * Writes the given ViewModelFactory into the dialog's factory field, replacing any earlier value.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class OurocardEDialog_MembersInjector {
  public static void injectFactory(OurocardEDialog instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
