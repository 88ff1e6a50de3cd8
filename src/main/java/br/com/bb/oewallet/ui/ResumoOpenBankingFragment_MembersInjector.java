/*
 * Sets the fragment's factory field to the given ViewModelFactory by direct field assignment.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class ResumoOpenBankingFragment_MembersInjector {
  public static void injectFactory(ResumoOpenBankingFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
