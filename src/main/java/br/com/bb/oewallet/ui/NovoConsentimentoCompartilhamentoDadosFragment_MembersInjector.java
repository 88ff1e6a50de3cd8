/*
 * Writes the supplied ViewModelFactory into a NovoConsentimentoCompartilhamentoDadosFragment's
 * factory field through one static setter, without checking the value.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class NovoConsentimentoCompartilhamentoDadosFragment_MembersInjector {
  public static void injectFactory(NovoConsentimentoCompartilhamentoDadosFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
