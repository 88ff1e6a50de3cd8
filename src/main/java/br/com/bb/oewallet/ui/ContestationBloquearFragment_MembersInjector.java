/*
 * Sets a ContestationBloquearFragment's factory field to the given ViewModelFactory; a second call
 * replaces the first value.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class ContestationBloquearFragment_MembersInjector {
  public static void injectFactory(ContestationBloquearFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
