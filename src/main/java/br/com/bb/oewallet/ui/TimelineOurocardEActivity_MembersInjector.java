/*
 * Writes the ViewModelFactory argument into the activity's factory field by plain assignment.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class TimelineOurocardEActivity_MembersInjector {
  public static void injectFactory(TimelineOurocardEActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
