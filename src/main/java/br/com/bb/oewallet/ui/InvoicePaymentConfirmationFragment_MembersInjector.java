/*
 * Assigns a ViewModelFactory to an InvoicePaymentConfirmationFragment by writing it straight into
 * its factory field, with no checks.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class InvoicePaymentConfirmationFragment_MembersInjector {
  public static void injectFactory(InvoicePaymentConfirmationFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
