/*
 * Gives a ContestationActivity the ViewModelFactory it is passed by storing it in its factory
 * field.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class ContestationActivity_MembersInjector {
  public static void injectFactory(ContestationActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
