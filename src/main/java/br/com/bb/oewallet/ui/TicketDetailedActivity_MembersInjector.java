/*
 * Assigns the supplied ViewModelFactory to the activity's factory field, replacing any earlier
 * reference.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class TicketDetailedActivity_MembersInjector {
  public static void injectFactory(TicketDetailedActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
