/*
 * Assigns the supplied ViewModelFactory to the fragment's factory field with one direct
 * assignment.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class TermoEmailApresentacaoFragment_MembersInjector {
  public static void injectFactory(TermoEmailApresentacaoFragment instance,
      ViewModelFactory factory) {
    instance.factory = factory;
  }
}
