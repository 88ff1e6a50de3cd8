/*
 * Sets the factory field of a ListProductStoreActivity to the ViewModelFactory passed by the
 * caller.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class ListProductStoreActivity_MembersInjector {
  public static void injectFactory(ListProductStoreActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
