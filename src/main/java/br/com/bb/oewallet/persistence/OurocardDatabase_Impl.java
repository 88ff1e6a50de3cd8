/*
 * Room database for the single login table. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops, opens and validates that table and hands the resulting callback to the
 * configured SQLite helper factory. The invalidation tracker watches login so observers hear of
 * changes, clearAllTables empties it off the main thread, and clientDao lazily creates one shared
 * ClientDao_Impl bound to this database.
 */
package br.com.bb.oewallet.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import br.com.bb.oewallet.persistence.dao.ClientDao;
import br.com.bb.oewallet.persistence.dao.ClientDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of OurocardDatabase, written in the generated style: schema version 3,
 * one table `login` holding the stored client (LoginData, with its wallet's columns embedded).
 */
public final class OurocardDatabase_Impl extends OurocardDatabase {
  /**
   * volatile so that the unlocked first check in clientDao sees a fully built DAO written by
   * another thread.
   */
  private volatile ClientDao _clientDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 3 is the schema version; RoomOpenHelper compares it with the version stored in the database
    // file to decide whether migrations run.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // mci is the primary key, so with the DAO's INSERT OR REPLACE a client with the same mci
        // replaces the row; id and estadoCarteira hold the wallet's fields flattened into this
        // row. The NOT NULL flags here must match those checked in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `login` (`mci` INTEGER NOT NULL, `name` TEXT NOT NULL, `photo` TEXT, `isBiometric` INTEGER NOT NULL, `nickname` TEXT NOT NULL, `segmentation` INTEGER, `deviceId` TEXT NOT NULL, `telefonesATO` TEXT, `cookie` TEXT, `walletPassword` TEXT, `id` INTEGER NOT NULL, `estadoCarteira` INTEGER NOT NULL, PRIMARY KEY(`mci`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here is the same string handed to RoomOpenHelper; on open Room
        // compares the two to catch a schema changed without a version bump.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c1f4a7d0c3e2b9a8f6d4e1c7b3a9f20')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only login is dropped; room_master_table stays, and every registered callback is told
        // the data was destroyed.
        _db.execSQL("DROP TABLE IF EXISTS `login`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is stored on the instance and the invalidation tracker is set up on
        // it before any registered callback sees it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Full-text-search sync triggers are dropped before migrating; the schema created here has
        // no such tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected shape mirrors createAllTables column by column: type, not-null flag and
        // primary-key position, with mci at 1 and every other column at 0.
        final HashMap<String, TableInfo.Column> _columnsLogin = new HashMap<String, TableInfo.Column>(12);
        _columnsLogin.put("mci", new TableInfo.Column("mci", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("isBiometric", new TableInfo.Column("isBiometric", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("segmentation", new TableInfo.Column("segmentation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("telefonesATO", new TableInfo.Column("telefonesATO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("cookie", new TableInfo.Column("cookie", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("walletPassword", new TableInfo.Column("walletPassword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("estadoCarteira", new TableInfo.Column("estadoCarteira", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogin = new TableInfo("login", _columnsLogin, _foreignKeysLogin, _indicesLogin);
        final TableInfo _existingLogin = TableInfo.read(_db, "login");
        // Any difference in columns, foreign keys or indices fails validation, and the message
        // shows both the expected and the found table.
        if (! _infoLogin.equals(_existingLogin)) {
          return new RoomOpenHelper.ValidationResult(false, "login(br.com.bb.oewallet.entity.LoginData).\n"
                  + " Expected:\n" + _infoLogin + "\n"
                  + " Found:\n" + _existingLogin);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5c1f4a7d0c3e2b9a8f6d4e1c7b3a9f20", "e8b0c3a51d2f4a6c9b7e1f0d3a5c8b24");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper factory comes from the configuration, so the SQLite implementation is chosen by
    // whoever builds the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only login is tracked; with no views and no shadow tables both maps stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "login");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the database was built to allow main-thread queries, since
    // the delete and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `login`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint runs after the transaction ends, so the deletions reach the main
      // file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // ClientDao_Impl reports an empty list, so no converter instance has to be supplied when the
    // database is built.
    _typeConvertersMap.put(ClientDao.class, ClientDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ClientDao clientDao() {
    // Double-checked locking: the common path reads the field without a lock, and the second check
    // inside the lock stops two racing threads from each building a DAO.
    if (_clientDao != null) {
      return _clientDao;
    } else {
      synchronized(this) {
        if(_clientDao == null) {
          _clientDao = new ClientDao_Impl(this);
        }
        return _clientDao;
      }
    }
  }
}
