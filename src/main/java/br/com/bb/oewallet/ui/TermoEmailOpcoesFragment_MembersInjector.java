/*
 * Sets the fragment's preferences and factory fields through two independent static methods.
 * Either method can be called first or on its own.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.preference.ClientPreferences;
import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class TermoEmailOpcoesFragment_MembersInjector {
  public static void injectPreferences(TermoEmailOpcoesFragment instance,
      ClientPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectFactory(TermoEmailOpcoesFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
