/*
 * Stores the caller's ViewModelFactory in a LoginFragment's factory field, with no checks.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class LoginFragment_MembersInjector {
  public static void injectFactory(LoginFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
