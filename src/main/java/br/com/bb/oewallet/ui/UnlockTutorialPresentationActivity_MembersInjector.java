/*
 * Sets the activity's factory field to the supplied ViewModelFactory; passing null simply stores
 * null.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class UnlockTutorialPresentationActivity_MembersInjector {
  public static void injectFactory(UnlockTutorialPresentationActivity instance,
      ViewModelFactory factory) {
    instance.factory = factory;
  }
}
