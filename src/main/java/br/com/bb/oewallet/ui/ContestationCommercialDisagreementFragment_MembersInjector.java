/*
 * Injects a ViewModelFactory into a ContestationCommercialDisagreementFragment through a plain
 * field assignment in one static method.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class ContestationCommercialDisagreementFragment_MembersInjector {
  public static void injectFactory(ContestationCommercialDisagreementFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
