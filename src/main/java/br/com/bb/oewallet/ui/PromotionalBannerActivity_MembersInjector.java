/*
 * Sets the activity's factory field to the given ViewModelFactory; a second call overwrites the
 * first.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class PromotionalBannerActivity_MembersInjector {
  public static void injectFactory(PromotionalBannerActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
