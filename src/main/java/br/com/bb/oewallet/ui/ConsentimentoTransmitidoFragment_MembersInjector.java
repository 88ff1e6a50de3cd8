/*
 * Writes the caller's ViewModelFactory into the factory field of a
 * ConsentimentoTransmitidoFragment, without checking the value.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class ConsentimentoTransmitidoFragment_MembersInjector {
  public static void injectFactory(ConsentimentoTransmitidoFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
