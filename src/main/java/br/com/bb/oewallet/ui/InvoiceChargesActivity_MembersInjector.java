/*
 * Stores the supplied ViewModelFactory in an InvoiceChargesActivity's factory field, which must be
 * visible within the package.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class InvoiceChargesActivity_MembersInjector {
  public static void injectFactory(InvoiceChargesActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
