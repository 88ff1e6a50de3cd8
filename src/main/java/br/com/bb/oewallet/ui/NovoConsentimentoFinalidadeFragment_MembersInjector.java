/*
 * Sets a NovoConsentimentoFinalidadeFragment's factory field to the given ViewModelFactory; the
 * field must be visible within the package.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class NovoConsentimentoFinalidadeFragment_MembersInjector {
  public static void injectFactory(NovoConsentimentoFinalidadeFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
