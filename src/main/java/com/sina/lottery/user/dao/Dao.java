/*
 * Turns JSON response strings into WBUserInfo and WXUserInfo objects with the gson instance
 * inherited from ParseObj.
 */
package com.sina.lottery.user.dao;

import com.google.gson.reflect.TypeToken;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.user.entity.WBUserInfo;
import com.sina.lottery.user.entity.WXUserInfo;

import java.lang.reflect.Type;

public class Dao extends ParseObj {
	public static final String TAG = "dao";

	public static WBUserInfo getWBUserInfo(String responseStr) {
		WBUserInfo userInfo = null;
		try {
			Type t = new TypeToken<WBUserInfo>() {
			}.getType();
			// Any parse exception is logged and swallowed, so callers get null and must check for
			// it.
			userInfo = gson.fromJson(responseStr, t);
		} catch (Exception e) {
			LogUtils2.error(TAG, "getWBUserInfo: " + e.getMessage(), null);
		}
		return userInfo;
	}

	public static WXUserInfo getWXUserInfo(String responseStr) {
		WXUserInfo userInfo = null;
		try {
			Type t = new TypeToken<WXUserInfo>() {
			}.getType();
			// Same null-on-error contract as getWBUserInfo.
			userInfo = gson.fromJson(responseStr, t);
		} catch (Exception e) {
			LogUtils2.error(TAG, "getWXUserInfo: " + e.getMessage(), null);
		}
		return userInfo;
	}
}
