package br.com.bb.android.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the database lazily and tracks every cursor from rawQuery so close() can release them. All
 * database access holds the instance lock.
 */
public abstract class BaseDAO {
	protected SQLiteDatabase mDatabase;
	private final List<Cursor> mCursors = new ArrayList<Cursor>();

	/**
	 * Fecha os cursores gerenciados que ainda estejam abertos e o banco de
	 * dados. Deve ser usado apenas quando o banco nao sera mais usado pela
	 * instancia dessa classe.
	 */
	public synchronized void close() {
		if (!mCursors.isEmpty()) {
			for (Cursor cursor : mCursors) {
				if (!cursor.isClosed()) {
					cursor.close();
				}
			}
			mCursors.clear();
		}
		if (mDatabase != null) {
			mDatabase.close();
		}
		mDatabase = null;
	}

	/**
	 * Adiciona uma lista os cursors abertos, para ser manipulado posteriormente
	 * pelos sistema. Evitando que o cursors fique abertos.
	 *
	 * @param cursor
	 */
	public synchronized void gerenciaCursor(Cursor cursor) {
		this.mCursors.add(cursor);
	}

	public synchronized boolean hasReadyCursor() {
		boolean result = false;
		if (!mCursors.isEmpty()) {
			Cursor cursor = mCursors.get(mCursors.size() - 1);
			// Only the most recently tracked cursor is checked. It is ready when it has rows and
			// has not been moved yet.
			result = isOpened() && cursor != null && cursor.isBeforeFirst() && cursor.getCount() > 0;
		}
		return result;
	}

	/**
	 * Posiciona o ultimo cursor gerenciado na proxima posicao, caso ele esteja
	 * pronto para leitura a partir do inicio. Retorna null caso contrario.
	 */
	public synchronized Cursor startCursor() {
		Cursor cursor = null;
		if (hasReadyCursor()) {
			cursor = mCursors.get(mCursors.size() - 1);
			// After this move the cursor is past its starting position, so a second call returns
			// null for the same cursor.
			cursor.moveToNext();
		}
		return cursor;
	}

	private synchronized SQLiteDatabase getDatabase() {
		// Also reopens after close(), because close() resets mDatabase to null.
		if (this.mDatabase == null) {
			mDatabase = getDBHelper().getWritableDatabase();
		}
		return mDatabase;
	}

	protected abstract SQLiteOpenHelper getDBHelper();

	private synchronized boolean isOpened() {
		return mDatabase != null && mDatabase.isOpen();
	}

	public synchronized void beginTransaction() {
		// Pair with endTransaction on the same instance. Calling setTransactionSuccessful in
		// between makes it commit.
		getDatabase().beginTransaction();
	}

	public synchronized void endTransaction() {
		getDatabase().endTransaction();
	}

	public synchronized void setTransactionSuccessful() {
		getDatabase().setTransactionSuccessful();
	}

	public synchronized Cursor rawQuery(String sql, String[] selectionArgs) {
		Cursor cursor = getDatabase().rawQuery(sql, selectionArgs);
		// The cursor stays in the list until close(), even if the caller closes it first; close()
		// skips cursors already closed.
		gerenciaCursor(cursor);
		return cursor;
	}

	public synchronized void execSQL(String sql, Object[] bindArgs) {
		getDatabase().execSQL(sql, bindArgs);
	}

	public synchronized int delete(String table, String whereClause, String[] whereArgs) {
		return getDatabase().delete(table, whereClause, whereArgs);
	}

	public synchronized long insert(String table, String nullColumnHack, ContentValues values) {
		return getDatabase().insert(table, nullColumnHack, values);
	}

	protected String getString(Cursor cursor, String columnName) {
		return SQLLiteUtil.getString(cursor, columnName);
	}
}
