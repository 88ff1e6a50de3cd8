/*
 * Puts the given ViewModelFactory into the fragment's factory field with no checks.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class TimelineFragment_MembersInjector {
  public static void injectFactory(TimelineFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
