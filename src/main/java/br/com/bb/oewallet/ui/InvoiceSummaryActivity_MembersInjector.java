/*
 * Puts the supplied ViewModelFactory into an InvoiceSummaryActivity's factory field, storing the
 * value exactly as given.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class InvoiceSummaryActivity_MembersInjector {
  public static void injectFactory(InvoiceSummaryActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
