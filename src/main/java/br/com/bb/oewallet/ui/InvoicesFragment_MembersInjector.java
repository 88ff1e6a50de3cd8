/*
 * Stores the caller's ViewModelFactory in an InvoicesFragment's factory field, with no checks.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class InvoicesFragment_MembersInjector {
  public static void injectFactory(InvoicesFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
