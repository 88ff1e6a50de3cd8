/*
 * Assigns the supplied ViewModelFactory to the activity's factory field without any validation.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class QRCodeScannerActivity_MembersInjector {
  public static void injectFactory(QRCodeScannerActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
