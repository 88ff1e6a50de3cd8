/*
 * Sets a LimitsChangeSubmissionFragment's factory field to the supplied ViewModelFactory; the
 * static setter returns nothing.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class LimitsChangeSubmissionFragment_MembersInjector {
  public static void injectFactory(LimitsChangeSubmissionFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
