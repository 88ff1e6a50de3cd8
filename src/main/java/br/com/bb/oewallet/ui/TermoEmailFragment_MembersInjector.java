/*
 * Stores the given ViewModelFactory in the fragment's factory field by direct assignment.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class TermoEmailFragment_MembersInjector {
  public static void injectFactory(TermoEmailFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
