/*
 * Puts a ViewModelFactory into a CreateOurocardEActivity's factory field, replacing any value set
 * before.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class CreateOurocardEActivity_MembersInjector {
  public static void injectFactory(CreateOurocardEActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
