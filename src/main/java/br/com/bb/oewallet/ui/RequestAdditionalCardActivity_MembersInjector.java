/*
 * Assigns the ViewModelFactory argument to the activity's factory field; a null argument is stored
 * unchanged.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class RequestAdditionalCardActivity_MembersInjector {
  public static void injectFactory(RequestAdditionalCardActivity instance,
      ViewModelFactory factory) {
    instance.factory = factory;
  }
}
