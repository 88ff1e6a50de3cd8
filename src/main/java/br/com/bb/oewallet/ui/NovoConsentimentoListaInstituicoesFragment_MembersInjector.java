/*
 * Hands a ViewModelFactory to a NovoConsentimentoListaInstituicoesFragment by assigning the
 * argument directly to its factory field.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class NovoConsentimentoListaInstituicoesFragment_MembersInjector {
  public static void injectFactory(NovoConsentimentoListaInstituicoesFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
