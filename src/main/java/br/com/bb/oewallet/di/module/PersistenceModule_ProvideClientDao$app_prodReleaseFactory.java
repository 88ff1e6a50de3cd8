/*
 * Supplies a ClientDao taken from the database instance that dbProvider returns, via
 * PersistenceModule, with a null check on the result.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.persistence.OurocardDatabase;
import br.com.bb.oewallet.persistence.dao.ClientDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideClientDao$app_prodReleaseFactory implements Factory<ClientDao> {
  private final Provider<OurocardDatabase> dbProvider;

  public PersistenceModule_ProvideClientDao$app_prodReleaseFactory(
      Provider<OurocardDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ClientDao get() {
    // The database is looked up on every call; whether it is the same instance each time depends
    // on the provider, not this factory.
    return provideClientDao$app_prodRelease(dbProvider.get());
  }

  public static PersistenceModule_ProvideClientDao$app_prodReleaseFactory create(
      Provider<OurocardDatabase> dbProvider) {
    return new PersistenceModule_ProvideClientDao$app_prodReleaseFactory(dbProvider);
  }

  public static ClientDao provideClientDao$app_prodRelease(OurocardDatabase db) {
    // Throws NullPointerException with the message below if the module yields null.
    return Preconditions.checkNotNull(
        PersistenceModule.provideClientDao$app_prodRelease(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
