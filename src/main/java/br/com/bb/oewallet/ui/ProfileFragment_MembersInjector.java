/*
 * Stores the supplied ViewModelFactory in the fragment's factory field via direct assignment.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class ProfileFragment_MembersInjector {
  public static void injectFactory(ProfileFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
