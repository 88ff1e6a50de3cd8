/*
 * Fills two fragment fields, preferences and factory, each through its own static method. Neither
 * method reads the other field, so they can be called in either order.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.preference.ClientPreferences;
import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class TermoEmailCadastroFragment_MembersInjector {
  public static void injectPreferences(TermoEmailCadastroFragment instance,
      ClientPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectFactory(TermoEmailCadastroFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
