/*
 * Hands the caller's ViewModelFactory to a ForeignUseBottomSheet by assigning its factory field
 * directly.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class ForeignUseBottomSheet_MembersInjector {
  public static void injectFactory(ForeignUseBottomSheet instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
