/*
 * Gives a ListaCelularesOpenBankingFragment its ViewModelFactory through a direct assignment to
 * its package-visible factory field.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class ListaCelularesOpenBankingFragment_MembersInjector {
  public static void injectFactory(ListaCelularesOpenBankingFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
