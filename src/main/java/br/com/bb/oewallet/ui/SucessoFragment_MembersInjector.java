/*
 * Sets the fragment's factory field to the supplied ViewModelFactory via plain assignment.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class SucessoFragment_MembersInjector {
  public static void injectFactory(SucessoFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
