package br.com.bb.android.connector.lib.environment;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.database.Cursor;

public class EnvironmentReader {

	/**
	 * getColumnIndex may return -1 when the column is absent.
	 */
	@SuppressLint("Range")
	public static EnvironmentBBHost readBBHostEnum(ContentResolver contentResolver) {
		EnvironmentBBHost environment = EnvironmentBBHost.PRODUCAO;
		Cursor cursor = contentResolver.query(EnvironmentContentProvider.CONTENT_URI, null, null, null, null);
		if (cursor != null && cursor.moveToFirst()) {
			environment = EnvironmentBBHost.get(cursor.getString(cursor.getColumnIndex(EnvironmentContentProvider.ENVIRONMENT)));
			cursor.close();
		}
		if (environment == EnvironmentBBHost.LOCAL)
            environment = EnvironmentBBHost.PRODUCAO;

		return environment;
	}
}
