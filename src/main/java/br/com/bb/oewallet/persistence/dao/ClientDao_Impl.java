/*
 * Reads and writes the stored client's login row through Room. saveLoginData binds a LoginData,
 * its wallet flattened into id and estadoCarteira, into an INSERT OR REPLACE inside a transaction;
 * findLoginData reads the first row back into LoginData and Carteira; deleteLoginData removes a
 * row by mci through a shared prepared statement; isBiometricAccessEnabled reads only the
 * isBiometric flag. Photo, phone list and wallet state pass through DatabaseTypeConverters in both
 * directions.
 */
package br.com.bb.oewallet.persistence.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.bb.oewallet.entity.Base64Image;
import br.com.bb.oewallet.entity.LoginData;
import br.com.bb.oewallet.http.response.Carteira;
import br.com.bb.oewallet.http.response.EstadoCarteira;
import br.com.bb.oewallet.persistence.DatabaseTypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room's implementation of ClientDao, written in the generated style. The table holds at most the
 * one stored client: saving replaces the row with the same mci.
 */
public final class ClientDao_Impl extends ClientDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LoginData> __insertionAdapterOfLoginData;

  /**
   * A plain instance owned by this DAO and used for both binding and reading.
   */
  private final DatabaseTypeConverters __databaseTypeConverters = new DatabaseTypeConverters();

  /**
   * Acquired and released on each call, so the compiled DELETE is reused whenever it is free.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLoginData;

  public ClientDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoginData = new EntityInsertionAdapter<LoginData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `login` (`mci`,`name`,`photo`,`isBiometric`,`nickname`,`segmentation`,`deviceId`,`telefonesATO`,`cookie`,`walletPassword`,`id`,`estadoCarteira`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginData value) {
        // Placeholders count from 1 in the column order of createQuery, and each bind index must
        // match that list.
        stmt.bindLong(1, value.getMci());
        // bindString throws on null, so name, nickname and deviceId must be non-null, matching
        // their NOT NULL columns.
        stmt.bindString(2, value.getName());
        // A photo the converter turns into null is stored as SQL NULL in the nullable photo
        // column.
        final String _tmp = __databaseTypeConverters.base64ImageToString(value.getPhoto());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // Booleans are stored as 1 or 0; findLoginData reads any non-zero value as true.
        stmt.bindLong(4, value.isBiometric() ? 1 : 0);
        stmt.bindString(5, value.getNickname());
        if (value.getSegmentation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSegmentation());
        }
        stmt.bindString(7, value.getDeviceId());
        // The phone list is bound without a null check, so the converter's result must be non-null
        // here or bindString throws.
        stmt.bindString(8, __databaseTypeConverters.fromArrayListToString(value.getTelefonesATO()));
        if (value.getCookie() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCookie());
        }
        if (value.getWalletPassword() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWalletPassword());
        }
        // The wallet's id and state fill the last two columns, the state stored as an int through
        // the converter.
        final Carteira _tmpWallet = value.getWallet();
        stmt.bindLong(11, _tmpWallet.getId());
        stmt.bindLong(12, __databaseTypeConverters.estadoCarteiraToInt(_tmpWallet.getEstadoCarteira()));
      }
    };
    this.__preparedStmtOfDeleteLoginData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The one bound value is compared with mci, the primary key, so at most one row is
        // removed.
        return "DELETE FROM login WHERE mci = ?";
      }
    };
  }

  @Override
  public void saveLoginData(final LoginData loginData) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR REPLACE, an existing row with the same mci is deleted and the new one written, so
      // no conflict error is raised.
      __insertionAdapterOfLoginData.insert(loginData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLoginData(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLoginData.acquire();
    // Bound before the transaction starts; the statement is released in finally even when the
    // delete throws.
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLoginData.release(_stmt);
    }
  }

  @Override
  public LoginData findLoginData() {
    // LIMIT 1 takes whichever row SQLite returns first; with no ORDER BY, which row that is stays
    // undefined if several exist.
    final String _sql = "SELECT * FROM login LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name, so SELECT * keeps working if columns move; a missing
      // column throws.
      final int _cursorIndexOfMci = CursorUtil.getColumnIndexOrThrow(_cursor, "mci");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfIsBiometric = CursorUtil.getColumnIndexOrThrow(_cursor, "isBiometric");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfSegmentation = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentation");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfTelefonesATO = CursorUtil.getColumnIndexOrThrow(_cursor, "telefonesATO");
      final int _cursorIndexOfCookie = CursorUtil.getColumnIndexOrThrow(_cursor, "cookie");
      final int _cursorIndexOfWalletPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "walletPassword");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEstadoCarteira = CursorUtil.getColumnIndexOrThrow(_cursor, "estadoCarteira");
      final LoginData _result;
      // With no row the result is null, so callers must handle the absence of a stored client.
      if(_cursor.moveToFirst()) {
        final int _tmpMci = _cursor.getInt(_cursorIndexOfMci);
        final String _tmpName = _cursor.getString(_cursorIndexOfName);
        final Base64Image _tmpPhoto = __databaseTypeConverters.base64ImageFromString(_cursor.isNull(_cursorIndexOfPhoto) ? null : _cursor.getString(_cursorIndexOfPhoto));
        final boolean _tmpIsBiometric = _cursor.getInt(_cursorIndexOfIsBiometric) != 0;
        final String _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        // isNull is checked first because getInt gives 0 for SQL NULL, which would turn a missing
        // segmentation into 0.
        final Integer _tmpSegmentation = _cursor.isNull(_cursorIndexOfSegmentation) ? null : _cursor.getInt(_cursorIndexOfSegmentation);
        final String _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        // The stored phone string is turned back into a list by the same converter that wrote it.
        final ArrayList<String> _tmpTelefonesATO = __databaseTypeConverters.fromStringToArrayList(_cursor.isNull(_cursorIndexOfTelefonesATO) ? null : _cursor.getString(_cursorIndexOfTelefonesATO));
        final String _tmpCookie = _cursor.isNull(_cursorIndexOfCookie) ? null : _cursor.getString(_cursorIndexOfCookie);
        final String _tmpWalletPassword = _cursor.isNull(_cursorIndexOfWalletPassword) ? null : _cursor.getString(_cursorIndexOfWalletPassword);
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        // The wallet is rebuilt from the id and state columns before LoginData, whose constructor
        // takes it after deviceId and before the phone list.
        final EstadoCarteira _tmpEstadoCarteira = __databaseTypeConverters.estadoCarteiraFromInt(_cursor.getInt(_cursorIndexOfEstadoCarteira));
        final Carteira _tmpWallet = new Carteira(_tmpId, _tmpEstadoCarteira);
        _result = new LoginData(_tmpMci, _tmpName, _tmpPhoto, _tmpIsBiometric, _tmpNickname, _tmpSegmentation, _tmpDeviceId, _tmpWallet, _tmpTelefonesATO, _tmpCookie, _tmpWalletPassword);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and pooled query are released in finally, also when a column lookup or a converter
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean isBiometricAccessEnabled() {
    // Reads only the flag, so this check loads neither the photo nor any other column.
    final String _sql = "SELECT isBiometric FROM login LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0) != 0;
      } else {
        // With no stored client the answer is false.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty: this DAO builds its own converters, so none has to be supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
