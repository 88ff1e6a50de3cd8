/*
 * Stores the caller's ViewModelFactory in a LimitsEmergencyFragment's factory field, storing the
 * value unchecked.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class LimitsEmergencyFragment_MembersInjector {
  public static void injectFactory(LimitsEmergencyFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
