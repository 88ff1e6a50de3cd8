/*
 * Writes the ViewModelFactory argument into the fragment's factory field, which must be visible
 * from this package.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class QRCodePrePaymentFragment_MembersInjector {
  public static void injectFactory(QRCodePrePaymentFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
