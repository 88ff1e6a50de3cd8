/*
 * Writes the supplied ViewModelFactory into the fragment's factory field, with no checks or other
 * side effects.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class RequestAdditionalDataFragment_MembersInjector {
  public static void injectFactory(RequestAdditionalDataFragment instance,
      ViewModelFactory factory) {
    instance.factory = factory;
  }
}
