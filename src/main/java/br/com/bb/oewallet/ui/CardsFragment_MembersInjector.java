/*
 * Puts the given ViewModelFactory into a CardsFragment's factory field, replacing any earlier
 * value.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class CardsFragment_MembersInjector {
  public static void injectFactory(CardsFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
