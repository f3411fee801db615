/*
 * Stores plugin state in one private SharedPreferences file under fixed keys. Each setter writes
 * through apply, so later getters see the value at once while the disk write happens in the
 * background.
 */
package com.sina.sinavideo.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the player SDK keeps about its plugin: where it was copied, its version and MD5, and the
 * version offered for upgrade.
 */
public class VDSharedPreferencesUtil {

    private static final String NAME = "vd_plugin";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getPluginPath(Context context) {
        // Null until a path has been stored.
        return prefs(context).getString("plugin_path", null);
    }

    public static void setPluginPath(Context context, String path) {
        prefs(context).edit().putString("plugin_path", path).apply();
    }

    public static int getPluginVersion(Context context) {
        // 0 until a version has been stored.
        return prefs(context).getInt("plugin_version", 0);
    }

    public static void setPluginVersion(Context context, int version) {
        prefs(context).edit().putInt("plugin_version", version).apply();
    }

    public static void setPluginMD5(Context context, String md5) {
        prefs(context).edit().putString("plugin_md5", md5).apply();
    }

    public static void setPluginUpgradeVersion(Context context, int version) {
        prefs(context).edit().putInt("plugin_upgrade_version", version).apply();
    }
}
