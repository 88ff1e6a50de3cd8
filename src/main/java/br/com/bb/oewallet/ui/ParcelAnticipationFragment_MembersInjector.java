/*
 * Sets the fragment's factory field to the supplied ViewModelFactory through a plain field
 * assignment.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class ParcelAnticipationFragment_MembersInjector {
  public static void injectFactory(ParcelAnticipationFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
