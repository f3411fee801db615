/*
 * Holds app-wide facts read lazily from the package manager and preferences: version code and
 * name, the distribution channel, and manifest meta-data. The channel is resolved on first use. A
 * value saved in default SharedPreferences is reused only if it was saved under the current
 * version code. Otherwise the manifest CHANNEL_ID meta-data is read and saved with that version,
 * and a fixed default is used when both are empty. It also builds an identification suffix and
 * creates notification channels on Android 8.0 and later.
 */
package com.sina.lottery.base.utils.info;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.utils.LogUtils2;

import java.util.Arrays;
import java.util.List;

public class AppInfo {

	public static String appFlag = "";

	/**
	 * -1 and the empty name mean not yet loaded; the getters call loadVersion again while the
	 * fields still hold those values, for example after a failed lookup.
	 */
	private static int versionCode = -1;
	private static String versionName = "";
	private static String channel;
	/**
	 * These lists are public and can be replaced. With the default single empty entry,
	 * isAllowedChannel returns false, because getChannel never returns an empty string.
	 */
	public static String[] blockedChannels = {""};
	public static String[] allowedChannels = {""};
	public static String[] testChannels = {""};

	private static boolean isChannelInList(String[] channels) {
		if (TextUtils.isEmpty(getChannel()) || channels == null || channels.length <= 0) {
			return false;
		}

		List<String> channelList = Arrays.asList(channels);
        return channelList.contains(getChannel());
	}

	public static String appendAppInfo(String source) {
		// The result has the form
		// source;appChannel=<channel>;;<versionCode>;<versionName>;android, with an empty field
		// between channel and version code. For example, source "UA", channel "abc", version 12
		// and name "1.2" give "UA;appChannel=abc;;12;1.2;android".
		SpannableStringBuilder builder = new SpannableStringBuilder(source);
		builder.append(";");
		builder.append("appChannel=").append(getChannel());
		builder.append(";");
		builder.append("");
		builder.append(";");
		builder.append("" + getVersionCode());	//versionCode
		builder.append(";");
		builder.append(getVersionName());
		builder.append(";");
		builder.append("android");

		return builder.toString();
	}

	private static void initChannel() {
		loadChannelFromPrefs(BaseApplication.instance);

		// A prefs miss leaves channel empty and falls through to the manifest meta-data.
		if (TextUtils.isEmpty(channel)) {
			String metaChannel = getMetaData("CHANNEL_ID");
			channel = metaChannel == null ? "" : metaChannel;
		}

		// The fixed default is not saved, so the next process start tries prefs and meta-data
		// again; a found value is saved together with the current version code.
		if (TextUtils.isEmpty(channel)) {
			channel = "sinalottery";
		} else {
			saveChannelToPrefs(BaseApplication.instance);
		}
	}

	public static String getMetaData(String name) {
		if (BaseApplication.instance == null || TextUtils.isEmpty(name)) {
			return null;
		}

		try {
			// The lookup runs under the class lock and removes single quotes from the value. Null
			// comes back if the app instance is missing, the name is empty, the key is absent or
			// empty, or the package is not found.
			synchronized (AppInfo.class) {
				final PackageManager packageManager = BaseApplication.instance.getPackageManager();
				if (packageManager != null) {
					ApplicationInfo appInfo = packageManager.getApplicationInfo(BaseApplication.instance.getPackageName(),
							PackageManager.GET_META_DATA);
					Bundle metaData = appInfo.metaData;
					if (metaData != null) {
						String data = metaData.getString(name);
						if (!TextUtils.isEmpty(data)) {
							return data.replace("'", "");
						}					
					}
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return null;
	}

	private static void loadVersion() {
		try {
			PackageInfo pi = BaseApplication.instance.getPackageManager().getPackageInfo(BaseApplication.instance.getPackageName(), 0);
			// On any exception the fields keep -1 and "", so the getters try again on their next
			// call.
			versionCode = pi.versionCode;
			versionName = pi.versionName;
		} catch (Exception e) {
		}
	}

	private static void loadChannelFromPrefs(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		int currentVersion = getVersionCode();
		if (currentVersion == -1) {
			return;
		}

		int versionCodeFromPrefs = prefs.getInt("app_version", -1);
		// With an unknown version, or a channel saved under another version, nothing is read, so
		// an upgraded install rereads its manifest value.
		if (versionCodeFromPrefs == -1 || currentVersion != versionCodeFromPrefs) {
			return;
		}

		channel = prefs.getString("channel", "");
	}

	private static void saveChannelToPrefs(Context context) {
		Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();	
		editor.putString("channel", channel);
		editor.putInt("app_version", getVersionCode());
		// commit writes synchronously, so the values are stored before this returns.
		editor.commit();
	}

	public static String getChannel() {
		if (TextUtils.isEmpty(channel)) {
			initChannel();
		}
		return channel;
	}

	public static String getPackageName() {
		return BaseApplication.instance.getPackageName();
	}

	public static String getCurrentProcessName(Context context) {
		try {
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			if (am != null) {
				List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();

				for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
					// The process whose pid matches this one is picked. With no match, or any
					// exception such as a null process list, an empty string is returned.
					if (appProcess.pid == android.os.Process.myPid()) {
						return appProcess.processName;
					}
				}
			}
		} catch (Exception e) {
			LogUtils2.info("", e.getMessage());
		}
		return "";
	}

	/**
	 * 返回app版本号
	 */
	public static int getVersionCode() {
		if (versionCode < 0) {
			loadVersion();
		}
		return versionCode;
	}

	public static String getVersionName() {
		if (TextUtils.isEmpty(versionName)) {
			loadVersion();
		}
		return versionName;
	}

    public static boolean isAllowedChannel() {
        return isChannelInList(allowedChannels);
    }

	public static void createNotificationChannel(String channelName, String channelDes, String channelID) {
		// Notification channels exist only from Android 8.0 (API 26); on older versions both
		// methods do nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			int importance = NotificationManager.IMPORTANCE_DEFAULT;
			NotificationChannel notificationChannel = new NotificationChannel(channelID, channelName, importance);
			notificationChannel.setDescription(channelDes);
			NotificationManager notificationManager = BaseApplication.instance.getSystemService(NotificationManager.class);
			if (notificationManager != null) {
				notificationManager.createNotificationChannel(notificationChannel);
			}
		}
	}
	public static void createNotificationChannelWithImportance(String channelName, String channelDes, String channelID , int importance) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel notificationChannel = new NotificationChannel(channelID, channelName, importance);
			notificationChannel.setDescription(channelDes);
			NotificationManager notificationManager = BaseApplication.instance.getSystemService(NotificationManager.class);
			if (notificationManager != null) {
				notificationManager.createNotificationChannel(notificationChannel);
			}
		}
	}

}
