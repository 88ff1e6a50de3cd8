/*
 * Reads a named column of the current cursor row as a String, logging and returning null on any
 * failure, such as a missing column.
 */
package br.com.bb.android.util;

import android.database.Cursor;

import br.com.bb.android.util.log.BBLog;

public final class SQLLiteUtil {

	private final static String TAG = "br.com.bb.android.util.SQLLiteUtil";

	public static String getString(Cursor cursor, String nomeColuna) {
		String result = null;
		try {
			result = cursor.getString(cursor.getColumnIndex(nomeColuna));
		} catch (Exception e) {
			BBLog.w(TAG + ".getString", e.getMessage() + "");
		}
		return result;
	}
	
}
