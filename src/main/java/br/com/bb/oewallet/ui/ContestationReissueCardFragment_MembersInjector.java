/*
 * Assigns the caller's ViewModelFactory to a ContestationReissueCardFragment by setting its
 * package-visible factory field.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class ContestationReissueCardFragment_MembersInjector {
  public static void injectFactory(ContestationReissueCardFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
