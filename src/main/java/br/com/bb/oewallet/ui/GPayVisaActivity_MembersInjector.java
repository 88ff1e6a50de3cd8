/*
 * Stores the supplied ViewModelFactory directly in the activity's factory field, with no checks.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class GPayVisaActivity_MembersInjector {
  public static void injectFactory(GPayVisaActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
