/*
 * Assigns a ViewModelFactory to a ConsentimentoTransmitidoInativoActivity through its factory
 * field, which must be visible within the package.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class ConsentimentoTransmitidoInativoActivity_MembersInjector {
  public static void injectFactory(ConsentimentoTransmitidoInativoActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
