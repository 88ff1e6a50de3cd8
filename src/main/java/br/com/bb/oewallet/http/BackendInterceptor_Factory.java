/*
 * Dagger factory that builds a BackendInterceptor from five providers: Gson, ClientPreferences,
 * BackendExceptionHandler, Context and ClientDao. get pulls one value from every provider on each
 * call and passes them to newInstance, so each call yields a new interceptor and any scoping lives
 * in the providers themselves. create only wraps the providers in a factory, while newInstance is
 * the plain constructor call and works without any providers.
 */
package br.com.bb.oewallet.http;

import android.content.Context;

import br.com.bb.oewallet.http.exception.BackendExceptionHandler;
import br.com.bb.oewallet.persistence.dao.ClientDao;
import br.com.bb.oewallet.preference.ClientPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackendInterceptor_Factory implements Factory<BackendInterceptor> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ClientPreferences> clientPreferencesProvider;

  private final Provider<BackendExceptionHandler> exceptionHandlerProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<ClientDao> clientDaoProvider;

  /**
   * Only keeps the providers; none of them is called until get.
   */
  public BackendInterceptor_Factory(Provider<Gson> gsonProvider, Provider<ClientPreferences> clientPreferencesProvider, Provider<BackendExceptionHandler> exceptionHandlerProvider, Provider<Context> mContextProvider, Provider<ClientDao> clientDaoProvider) {
    this.gsonProvider = gsonProvider;
    this.clientPreferencesProvider = clientPreferencesProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.mContextProvider = mContextProvider;
    this.clientDaoProvider = clientDaoProvider;
  }

  @Override
  public BackendInterceptor get() {
    // Providers are read in constructor order; if one throws, no interceptor is built.
    return newInstance(gsonProvider.get(), clientPreferencesProvider.get(), exceptionHandlerProvider.get(), mContextProvider.get(), clientDaoProvider.get());
  }

  public static BackendInterceptor_Factory create(Provider<Gson> gsonProvider, Provider<ClientPreferences> clientPreferencesProvider, Provider<BackendExceptionHandler> exceptionHandlerProvider, Provider<Context> mContextProvider, Provider<ClientDao> clientDaoProvider) {
    return new BackendInterceptor_Factory(gsonProvider, clientPreferencesProvider, exceptionHandlerProvider, mContextProvider, clientDaoProvider);
  }

  public static BackendInterceptor newInstance(Gson gson, ClientPreferences clientPreferences, BackendExceptionHandler exceptionHandler, Context mContext, ClientDao clientDao) {
    return new BackendInterceptor(gson, clientPreferences, exceptionHandler, mContext, clientDao);
  }
}
