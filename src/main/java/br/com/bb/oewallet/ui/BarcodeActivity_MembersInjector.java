/*
 * Stores the caller's ViewModelFactory in a BarcodeActivity's factory field, with no checks.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class BarcodeActivity_MembersInjector {
  public static void injectFactory(BarcodeActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
