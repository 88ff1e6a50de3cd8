/*
 * Gives an InvoiceTransactionsFragment its ViewModelFactory by assigning the argument to the
 * factory field.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class InvoiceTransactionsFragment_MembersInjector {
  public static void injectFactory(InvoiceTransactionsFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
