/*
 * Hands a ViewModelFactory to a LimitsChangeSuccessFragment by writing it directly into its
 * factory field.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class LimitsChangeSuccessFragment_MembersInjector {
  public static void injectFactory(LimitsChangeSuccessFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
