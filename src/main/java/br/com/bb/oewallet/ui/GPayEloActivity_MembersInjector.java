/*
 * Assigns the given ViewModelFactory to the activity's factory field, overwriting whatever it
 * held.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class GPayEloActivity_MembersInjector {
  public static void injectFactory(GPayEloActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
