/*
 * Creates and upgrades the ID_DEVICE_DB database, which holds one table, DEVICE, with an
 * autoincrement key and a nullable ID_DEVICE text column. One shared helper instance serves the
 * whole process.
 */
package br.com.bb.android.reactnative.id;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Classe para criar e atualizar o banco
 *
 */
public class IdDeviceDBHelper extends SQLiteOpenHelper {
    protected static final String DEVICE = "DEVICE";

    private static final String DATABASE_NAME = "ID_DEVICE_DB";

    private static final int DATABASE_VERSION = 1;

    private static IdDeviceDBHelper sIdDeviceDBHelper;

    public static synchronized IdDeviceDBHelper getInstance(final Context context) {

        if (sIdDeviceDBHelper == null) {
            sIdDeviceDBHelper = new IdDeviceDBHelper(context);
        }

        return sIdDeviceDBHelper;
    }

    private IdDeviceDBHelper(final Context context) {
        super(context, DATABASE_NAME + "", null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        db.execSQL(getSQLTabele());
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // Any version change drops the table and recreates it empty, so a stored device id is lost
        // on upgrade.
        db.execSQL("DROP TABLE IF EXISTS " + DEVICE);

        onCreate(db);
    }

    /**
     * IF NOT EXISTS lets IdDeviceDAO run this statement again as a fallback without failing when
     * the table already exists.
     */
    public String getSQLTabele() {
        return new StringBuffer().append("CREATE TABLE IF NOT EXISTS ")
                .append(IdDeviceDBHelper.DEVICE).append("(")
                .append("ID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, ")
                .append("ID_DEVICE TEXT NULL);").toString();
    }

}
