/*
 * Stores the ViewModelFactory in the factory field of the nested ReceiptFragment inside
 * ReceiptActivity.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class ReceiptActivity_ReceiptFragment_MembersInjector {
  public static void injectFactory(ReceiptActivity.ReceiptFragment instance,
      ViewModelFactory factory) {
    instance.factory = factory;
  }
}
