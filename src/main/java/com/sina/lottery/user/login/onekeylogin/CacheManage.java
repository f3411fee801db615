package com.sina.lottery.user.login.onekeylogin;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small store of the auth page's settings, kept in the application's preferences so it outlives
 * the page.
 */
public class CacheManage {
    private final SharedPreferences preferences;

    public CacheManage(Application application) {
        preferences = application.getSharedPreferences("auth_page_cache", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // A missing key reads as empty, which BackgroundLoader treats as no cached path.
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply writes in the background and reports no failure.
        preferences.edit().putString(key, value).apply();
    }
}
