/*
 * Assigns the given ViewModelFactory to the activity's factory field and returns nothing.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class PhonesActivity_MembersInjector {
  public static void injectFactory(PhonesActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
