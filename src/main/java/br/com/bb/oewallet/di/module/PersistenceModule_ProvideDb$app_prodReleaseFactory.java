/*
 * Supplies the app's database by passing a Context from its provider to PersistenceModule and
 * returning the non-null result.
 */
package br.com.bb.oewallet.di.module;

import android.content.Context;

import br.com.bb.oewallet.persistence.OurocardDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideDb$app_prodReleaseFactory implements Factory<OurocardDatabase> {
  /**
   * Resolved inside get(), not in the constructor, so no Context is needed until the database is
   * first requested.
   */
  private final Provider<Context> contextProvider;

  public PersistenceModule_ProvideDb$app_prodReleaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OurocardDatabase get() {
    return provideDb$app_prodRelease(contextProvider.get());
  }

  public static PersistenceModule_ProvideDb$app_prodReleaseFactory create(
      Provider<Context> contextProvider) {
    return new PersistenceModule_ProvideDb$app_prodReleaseFactory(contextProvider);
  }

  public static OurocardDatabase provideDb$app_prodRelease(Context context) {
    // A null database from the module throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        PersistenceModule.provideDb$app_prodRelease(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
