/*
 * Stores the caller's ViewModelFactory in a CuponeiraActivity's factory field, with no checks.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class CuponeiraActivity_MembersInjector {
  public static void injectFactory(CuponeiraActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
