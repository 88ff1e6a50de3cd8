/*
 * Gives an OpenBankingDetalharConsentimentoActivity its ViewModelFactory by writing the argument
 * into its package-visible factory field.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class OpenBankingDetalharConsentimentoActivity_MembersInjector {
  public static void injectFactory(OpenBankingDetalharConsentimentoActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
