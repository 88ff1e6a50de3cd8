/*
 * Builds ClientPreferences around a SharedPreferences that is fetched from its provider on every
 * get() call, not when the factory is constructed.
 */
package br.com.bb.oewallet.preference;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientPreferences_Factory implements Factory<ClientPreferences> {
  private final Provider<SharedPreferences> preferencesProvider;

  public ClientPreferences_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ClientPreferences get() {
    return newInstance(preferencesProvider.get());
  }

  public static ClientPreferences_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new ClientPreferences_Factory(preferencesProvider);
  }

  /**
   * Static path that skips the provider and wraps a SharedPreferences already at hand; get()
   * delegates here.
   */
  public static ClientPreferences newInstance(SharedPreferences preferences) {
    return new ClientPreferences(preferences);
  }
}
