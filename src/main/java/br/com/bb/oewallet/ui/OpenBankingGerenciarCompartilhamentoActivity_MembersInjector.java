/*
 * Assigns a ViewModelFactory to an OpenBankingGerenciarCompartilhamentoActivity by setting its
 * factory field directly; the static setter returns nothing and never reads the field.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class OpenBankingGerenciarCompartilhamentoActivity_MembersInjector {
  public static void injectFactory(OpenBankingGerenciarCompartilhamentoActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
