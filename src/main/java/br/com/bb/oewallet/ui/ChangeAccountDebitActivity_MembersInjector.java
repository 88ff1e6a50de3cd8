/*
 * Hands a ViewModelFactory to a ChangeAccountDebitActivity by assigning its package-visible
 * factory field directly.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class ChangeAccountDebitActivity_MembersInjector {
  public static void injectFactory(ChangeAccountDebitActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
