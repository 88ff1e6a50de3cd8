/*
 * Dagger factory for Messages: get takes a Context from the provider on each call and builds a new
 * Messages, so nothing is cached here; create and newInstance are the static entry points for
 * wiring and for direct construction.
 */
package br.com.bb.oewallet.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Messages_Factory implements Factory<Messages> {
  private final Provider<Context> contextProvider;

  public Messages_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Messages get() {
    return newInstance(contextProvider.get());
  }

  public static Messages_Factory create(Provider<Context> contextProvider) {
    return new Messages_Factory(contextProvider);
  }

  public static Messages newInstance(Context context) {
    return new Messages(context);
  }
}
