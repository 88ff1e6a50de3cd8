/*
 * Gives a ConsentimentoRecebidoFragment its ViewModelFactory by writing the argument straight into
 * its factory field.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class ConsentimentoRecebidoFragment_MembersInjector {
  public static void injectFactory(ConsentimentoRecebidoFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
