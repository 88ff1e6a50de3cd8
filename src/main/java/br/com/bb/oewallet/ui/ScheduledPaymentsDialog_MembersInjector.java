/*
 * Assigns the supplied ViewModelFactory to the dialog's factory field; later calls replace the
 * earlier value.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class ScheduledPaymentsDialog_MembersInjector {
  public static void injectFactory(ScheduledPaymentsDialog instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
