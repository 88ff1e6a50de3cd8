/*
 * Writes a ViewModelFactory into a DetailGalleryStoreActivity's factory field through one static
 * setter.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class DetailGalleryStoreActivity_MembersInjector {
  public static void injectFactory(DetailGalleryStoreActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
