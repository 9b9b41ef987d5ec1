package com.foxykeep.datadroid.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the last response body of each url, read back when the network gives nothing.
 */
public class CacheHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "datadroid_cache.db";
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE = "cache";
    private static final String COLUMN_URL = "url";
    private static final String COLUMN_JSON = "json";

    private static CacheHelper sInstance;

    private final Context mContext;

    private CacheHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Always the application context, as getInstance passes it.
        mContext = context;
    }

    /** One helper per application instance. */
    private static synchronized CacheHelper getInstance(Context context) {
        Context application = context.getApplicationContext();
        // Rebuilt only for a different application context. Otherwise one helper, and one open
        // database, is shared.
        if (sInstance == null || sInstance.mContext != application) {
            sInstance = new CacheHelper(application);
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The url is the primary key, so a new response replaces the old one.
        db.execSQL("create table " + TABLE + " (" + COLUMN_URL + " text primary key, "
                + COLUMN_JSON + " text not null);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops every saved body.
        db.execSQL("drop table if exists " + TABLE + ";");
        onCreate(db);
    }

    /** Saves the body for this url, replacing any earlier one. Null values are not saved. */
    public static void saveInCache(Context context, String url, String json) {
        // The json column is "not null", so a null body is skipped rather than failing the insert.
        if (url == null || json == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(COLUMN_URL, url);
        values.put(COLUMN_JSON, json);
        // The url is the primary key, so CONFLICT_REPLACE overwrites the old row.
        getInstance(context).getWritableDatabase().insertWithOnConflict(TABLE, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Returns the body saved for this url, or null. */
    public static String getFromCache(Context context, String url) {
        if (url == null) {
            return null;
        }
        Cursor cursor = getInstance(context).getReadableDatabase().query(TABLE,
                new String[] {COLUMN_JSON}, COLUMN_URL + " = ?", new String[] {url}, null, null,
                null);
        try {
            // The url is the primary key, so there is at most one row.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            // Closed even when reading throws.
            cursor.close();
        }
    }
}
