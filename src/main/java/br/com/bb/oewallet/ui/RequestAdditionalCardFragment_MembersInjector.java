/*
 * Stores the given ViewModelFactory in the fragment's factory field with a single direct
 * assignment.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class RequestAdditionalCardFragment_MembersInjector {
  public static void injectFactory(RequestAdditionalCardFragment instance,
      ViewModelFactory factory) {
    instance.factory = factory;
  }
}
