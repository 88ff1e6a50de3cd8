/*
 * Puts the given ViewModelFactory into the dialog's factory field by plain assignment.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class RecurrencyDialog_MembersInjector {
  public static void injectFactory(RecurrencyDialog instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
