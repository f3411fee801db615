/*
 * Stores and reads response text in one SQLite table keyed by its primary-key column. init must
 * run before put or get, because both use the static helper that init creates.
 */
package com.sina.lottery.base.requestdata.dbcache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Responses kept in a small database, one text per key.
 */
public class DbCache {

    private static final String TABLE = "cache";
    private static Helper helper;

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, "request_cache.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (cache_key TEXT PRIMARY KEY, cache_value TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * Synchronized so that concurrent first calls create a single helper. The application context
     * keeps the helper from holding an activity.
     */
    public static synchronized void init(Context context) {
        if (helper == null) {
            helper = new Helper(context.getApplicationContext());
        }
    }

    public static void put(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("cache_key", key);
        values.put("cache_value", value);
        // CONFLICT_REPLACE works with the primary key: a second put under the same key replaces
        // the row instead of failing.
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Null when nothing is stored under the key.
     */
    public static String get(String key) {
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"cache_value"},
                "cache_key = ?", new String[]{key}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            // Closed in finally so the cursor is released even when reading the column throws.
            cursor.close();
        }
    }
}
