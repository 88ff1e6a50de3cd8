/*
 * Sets an InvoicePaymentFragment's factory field to the caller's ViewModelFactory through a single
 * static method.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class InvoicePaymentFragment_MembersInjector {
  public static void injectFactory(InvoicePaymentFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
