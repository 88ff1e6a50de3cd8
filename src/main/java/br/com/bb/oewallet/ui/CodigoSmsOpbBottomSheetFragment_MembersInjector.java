/*
 * Sets the factory field of a CodigoSmsOpbBottomSheetFragment to the ViewModelFactory passed by
 * the caller.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class CodigoSmsOpbBottomSheetFragment_MembersInjector {
  public static void injectFactory(CodigoSmsOpbBottomSheetFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
