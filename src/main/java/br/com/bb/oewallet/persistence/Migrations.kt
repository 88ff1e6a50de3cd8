/*
 * Room migrations that move the schema from version 1 to 3 by adding nullable TEXT columns to the
 * login table.
 */
package br.com.bb.oewallet.persistence

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

private val MIGRATION_1_TO_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE login ADD COLUMN telefonesATO TEXT")
        database.execSQL("ALTER TABLE login ADD COLUMN cookie TEXT")
    }
}

private val MIGRATION_2_TO_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE login ADD COLUMN walletPassword TEXT")
    }
}

/**
 * For a version-1 database Room chains 1→2 and then 2→3, so each step covers only its own version
 * gap.
 */
val ALL_MIGRATIONS = arrayOf(MIGRATION_1_TO_2, MIGRATION_2_TO_3)
