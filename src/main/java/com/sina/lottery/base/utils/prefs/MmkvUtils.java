package com.sina.lottery.base.utils.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.lottery.base.BaseApplication;

/**
 * Key-value store of small settings, one preference file per name. A value is stored and read by
 * the type of the value (or of the default): String, Integer, Long, Boolean or Float.
 */
public class MmkvUtils {

    private static SharedPreferences prefs(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    private static String defaultFile(Context context) {
        // The same file the default shared preferences of the app use.
        return context.getPackageName() + "_preferences";
    }

    public static Object getValue(Context context, String key, Object defaultValue) {
        return getValueFrom(context, defaultFile(context), key, defaultValue);
    }

    public static void put(Context context, String key, Object value) {
        putTo(context, defaultFile(context), key, value);
    }

    /**
     * Returns the stored value, or defaultValue when the key is missing.
     */
    public static Object getValueFrom(Context context, String fileName, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context, fileName);
        // A missing key returns defaultValue as it is, including null.
        if (!sp.contains(key)) {
            return defaultValue;
        }
        // The default's type picks the getter. SharedPreferences throws ClassCastException when
        // the stored value has another type, for example an Int read with a 0L default.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        }
        // A null default, or one of another type, returns the stored object as it is.
        return sp.getAll().get(key);
    }

    /**
     * Same as getValueFrom, in the application's context.
     */
    public static Object getAppValue(String fileName, String key, Object defaultValue) {
        return getValueFrom(BaseApplication.appContext, fileName, key, defaultValue);
    }

    public static void putTo(Context context, String fileName, String key, Object value) {
        putValue(context, false, fileName, key, value);
    }

    /**
     * commit true writes to disk before returning; false writes in the background.
     */
    public static void putValue(Context context, boolean commit, String fileName, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context, fileName).edit();
        // Integer and Long are stored apart, so a value must be read back with a default of the
        // same type.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            // Any other type, for example a Double or a Set, is stored as its toString text: 1.5
            // becomes "1.5".
            editor.putString(key, value.toString());
        }
        if (commit) {
            // commit blocks the caller until the write is on disk. apply updates memory at once
            // and writes later.
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public static void remove(Context context, String fileName, String key) {
        prefs(context, fileName).edit().remove(key).apply();
    }

    /**
     * Removes every key of the file.
     */
    public static void clear2(Context context, String fileName) {
        // Applied in the background, like remove.
        prefs(context, fileName).edit().clear().apply();
    }
}
