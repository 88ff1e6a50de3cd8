/*
 * Stores the given ViewModelFactory in a ContestationCvvFragment's factory field, which the static
 * setter writes directly.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class ContestationCvvFragment_MembersInjector {
  public static void injectFactory(ContestationCvvFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
