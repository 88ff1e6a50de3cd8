/*
 * Assigns a ViewModelFactory to a NotificationsStoreActivity's factory field, replacing whatever
 * value was there before.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class NotificationsStoreActivity_MembersInjector {
  public static void injectFactory(NotificationsStoreActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
