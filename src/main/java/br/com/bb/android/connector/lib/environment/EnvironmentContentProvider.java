/*
 * Declares a content provider with a public URI and string constants that name a table, its
 * columns and a select query. Its own callbacks store and return nothing: query, getType and
 * insert give null, and delete and update report zero rows.
 */
package br.com.bb.android.connector.lib.environment;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class EnvironmentContentProvider extends ContentProvider {

	public static final Uri CONTENT_URI = Uri.parse("content://br.com.bb.android.environment.environmentprovider");
	protected static String TABLE_NAME = "environment_table";
	public static String ENVIRONMENT = "environment_context";
    public static String ENVIRONMENT_CONTEXT = "environment_contexto";
    public static String ENVIRONMENT_CONTEXT_PJ = "environment_contexto_pj";
    public static String ENVIRONMENT_REACT = "react_server";
	/**
	 * Built once when the class loads, from TABLE_NAME's value at that moment, so reassigning the
	 * non-final TABLE_NAME later does not change this query.
	 */
	protected static String SELECT_QUERY = "SELECT * FROM " + TABLE_NAME + " WHERE " + "indice = 1";

	@Override
	public boolean onCreate() {
		// Returning true reports to Android that the provider started successfully.
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
