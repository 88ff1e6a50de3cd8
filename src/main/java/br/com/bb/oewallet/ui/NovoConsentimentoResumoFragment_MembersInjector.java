/*
 * Stores the caller's ViewModelFactory in a NovoConsentimentoResumoFragment's factory field; a
 * later call replaces the earlier value.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class NovoConsentimentoResumoFragment_MembersInjector {
  public static void injectFactory(NovoConsentimentoResumoFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
