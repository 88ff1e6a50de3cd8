/*
 * Writes the given ViewModelFactory into an InvoicePaymentActivity's factory field; a repeated
 * call replaces the earlier value.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class InvoicePaymentActivity_MembersInjector {
  public static void injectFactory(InvoicePaymentActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
