/*
 * Assigns the supplied ViewModelFactory to a ChangePasswordActivity's factory field; the value is
 * stored as given.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class ChangePasswordActivity_MembersInjector {
  public static void injectFactory(ChangePasswordActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
