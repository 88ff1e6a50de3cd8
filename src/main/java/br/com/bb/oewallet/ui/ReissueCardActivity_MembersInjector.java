/*
 * Sets the activity's factory field to the supplied ViewModelFactory, overwriting any prior
 * reference.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class ReissueCardActivity_MembersInjector {
  public static void injectFactory(ReissueCardActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
