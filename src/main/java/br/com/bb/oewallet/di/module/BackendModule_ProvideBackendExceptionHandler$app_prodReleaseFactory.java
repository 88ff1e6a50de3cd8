/*
 * Supplies a BackendExceptionHandler built from an Android Context: get() pulls the Context from
 * its provider and hands it to the static provide method, which calls BackendModule and rejects a
 * null result.
 */
package br.com.bb.oewallet.di.module;

import android.content.Context;

import br.com.bb.oewallet.http.exception.BackendExceptionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackendModule_ProvideBackendExceptionHandler$app_prodReleaseFactory implements Factory<BackendExceptionHandler> {
  /**
   * Read on every get(); the factory keeps no copy of the handler, so any reuse depends on how
   * this provider is scoped.
   */
  private final Provider<Context> contextProvider;

  public BackendModule_ProvideBackendExceptionHandler$app_prodReleaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BackendExceptionHandler get() {
    return provideBackendExceptionHandler$app_prodRelease(contextProvider.get());
  }

  public static BackendModule_ProvideBackendExceptionHandler$app_prodReleaseFactory create(
      Provider<Context> contextProvider) {
    return new BackendModule_ProvideBackendExceptionHandler$app_prodReleaseFactory(contextProvider);
  }

  public static BackendExceptionHandler provideBackendExceptionHandler$app_prodRelease(
      Context context) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNull(
        BackendModule.provideBackendExceptionHandler$app_prodRelease(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
