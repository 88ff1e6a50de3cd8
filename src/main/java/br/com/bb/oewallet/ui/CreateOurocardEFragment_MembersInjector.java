/*
 * Sets the factory field of a CreateOurocardEFragment to the ViewModelFactory supplied by the
 * caller.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class CreateOurocardEFragment_MembersInjector {
  public static void injectFactory(CreateOurocardEFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
