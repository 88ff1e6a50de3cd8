/*
 * Stores and reads a single device identifier in the DEVICE table of a local SQLite database,
 * using the transaction and cursor helpers of BaseDAO and the helper from IdDeviceDBHelper. One
 * shared instance serves the process. Both public methods are synchronized, open a transaction,
 * and always end it and close in finally.
 */
package br.com.bb.android.reactnative.id;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import br.com.bb.android.util.BaseDAO;
import br.com.bb.android.util.log.BBLog;

/**
 * DAO da tabela do IdDevice
 */

public class IdDeviceDAO extends BaseDAO {


    private static final String TAG = "IdDeviceDAO";
    private String ID_KEY = "999";
    private Context mContext;

    private static IdDeviceDAO sIdDeviceDAO;

    private IdDeviceDAO(final Context context) {
        mContext = context;
    }

    /**
     * The first caller's context is kept for the life of the process, and later contexts are
     * ignored.
     */
    public static synchronized IdDeviceDAO getInstance(final Context context) {
        if (sIdDeviceDAO == null) {
            sIdDeviceDAO = new IdDeviceDAO(context);
        }

        return sIdDeviceDAO;
    }


    /**
     * Returns the ID_DEVICE value from the cursor BaseDAO starts, or "" when the cursor is null or
     * an exception is caught.
     */
    public synchronized String getIdDevice() {
        String idDevice = "";

        try {
            beginTransaction();

            try {
                final String query = "SELECT * FROM " + IdDeviceDBHelper.DEVICE;
                rawQuery(query, null);
                Cursor cursor = startCursor();
                if (cursor != null) {
                    idDevice = getString(cursor, "ID_DEVICE") ;
                 }
            } catch (SQLiteException e) {
                // Tabela inexistente: cria a tabela
                execSQL(IdDeviceDBHelper.getInstance(mContext).getSQLTabele(), new String[0]);
            }

            // This is also reached after the table is created, so the creation is committed and
            // the caller still gets "".
            setTransactionSuccessful();
        } catch (Exception e) {
            BBLog.w(TAG, "" + e.getMessage());
        } finally {
            endTransaction();
            close();
        }

        return idDevice;
    }

    public synchronized void insert(final String idDevice) {
        try {
            beginTransaction();

            // Clears the table before inserting so the new id replaces earlier rows. Both steps
            // share one transaction, so neither is committed if either throws.
            delete(IdDeviceDBHelper.DEVICE, "", new String[0]);
            final ContentValues cv = new ContentValues();
            cv.put("ID_DEVICE", idDevice);
            insert(IdDeviceDBHelper.DEVICE, "ID_DEVICE", cv);
            setTransactionSuccessful();
        } catch (Exception e) {
            BBLog.w(TAG, "" + e.getMessage());
        } finally {
            endTransaction();
            close();
        }
    }

    @Override
    protected SQLiteOpenHelper getDBHelper() {
        return IdDeviceDBHelper.getInstance(mContext);
    }
}
