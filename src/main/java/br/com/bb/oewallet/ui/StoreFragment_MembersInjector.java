/*
 * Stores the ViewModelFactory argument in the fragment's factory field without validation.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class StoreFragment_MembersInjector {
  public static void injectFactory(StoreFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
