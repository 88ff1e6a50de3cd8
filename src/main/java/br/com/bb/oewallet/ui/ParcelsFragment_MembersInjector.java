/*
 * Puts the ViewModelFactory reference into the fragment's factory field; nothing else is touched.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class ParcelsFragment_MembersInjector {
  public static void injectFactory(ParcelsFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
