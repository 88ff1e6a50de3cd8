/*
 * Gives a CreateWalletPasswordFragment its ViewModelFactory by assigning the argument to its
 * factory field.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class CreateWalletPasswordFragment_MembersInjector {
  public static void injectFactory(CreateWalletPasswordFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
