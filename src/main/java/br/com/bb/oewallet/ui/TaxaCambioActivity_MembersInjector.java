/*
 * Writes the given ViewModelFactory into the activity's factory field and does nothing else.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class TaxaCambioActivity_MembersInjector {
  public static void injectFactory(TaxaCambioActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
