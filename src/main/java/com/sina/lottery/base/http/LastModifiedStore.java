/*
 * Stores Last-Modified values in a private SharedPreferences file under a key the caller picks;
 * HttpUtil.getIfModified uses a URL digest as that key.
 */
package com.sina.lottery.base.http;

import android.content.Context;
import android.content.SharedPreferences;

@SuppressWarnings("WeakerAccess")
public class LastModifiedStore {

	// 保存最近请求的Last-modified
	private static final String SP_NAME = "last_request_modified_sp";

	public static void saveLastModified(Context context, String url, String lastModified) {
		SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// apply updates the in-memory map at once and writes to disk in the background.
		editor.putString(url, lastModified);
		editor.apply();
	}

	/**
	 * Returns "" when nothing was saved under the key.
	 */
	public static String getLastModified(Context context, String url) {
		SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
		return sp.getString(url, "");
	}

}
