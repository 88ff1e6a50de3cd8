/*
 * Assigns the given ViewModelFactory to a DisneySubscribeFragment's factory field; the value is
 * stored unchecked.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class DisneySubscribeFragment_MembersInjector {
  public static void injectFactory(DisneySubscribeFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
