/*
 * Opens the Room database once per component and serves the client DAO from that same instance.
 */
package br.com.bb.oewallet.di.module

import android.content.Context

import androidx.room.Room

import br.com.bb.oewallet.persistence.ALL_MIGRATIONS
import br.com.bb.oewallet.persistence.OurocardDatabase
import br.com.bb.oewallet.persistence.dao.ClientDao

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class PersistenceModule {

    companion object {

        @Provides
        @Singleton
        @JvmStatic
        internal fun provideDb(context: Context): OurocardDatabase {
            // Upgrades run the ALL_MIGRATIONS steps. A downgrade drops and recreates the database
            // and loses its data, while an upgrade with no migration path makes Room fail when the
            // database is opened.
            return Room.databaseBuilder(context, OurocardDatabase::class.java, "ourocard.db")
                    .addMigrations(*ALL_MIGRATIONS)
                    .fallbackToDestructiveMigrationOnDowngrade()
                    .build()
        }

        @Provides
        @Singleton
        @JvmStatic
        internal fun provideClientDao(db: OurocardDatabase): ClientDao = db.clientDao()
    }
}
