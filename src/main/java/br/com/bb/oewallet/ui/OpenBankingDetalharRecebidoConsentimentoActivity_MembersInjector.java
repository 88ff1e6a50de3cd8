/*
 * Stores the supplied ViewModelFactory in an OpenBankingDetalharRecebidoConsentimentoActivity's
 * factory field, overwriting any earlier value and performing no checks on it.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class OpenBankingDetalharRecebidoConsentimentoActivity_MembersInjector {
  public static void injectFactory(OpenBankingDetalharRecebidoConsentimentoActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
