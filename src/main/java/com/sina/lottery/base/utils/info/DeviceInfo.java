/*
 * Reads device facts: whether notifications are enabled, the Android ID, the IMEI, ROM details
 * from system properties and build.prop, and a per-install random UUID kept in MMKV.
 * getDeviceUniqueId joins the device id, the Android ID and the UUID and digests the result. That
 * result therefore depends on the phone-state permission and on the stored UUID. Several readers
 * catch exceptions and fall back to a default instead of throwing.
 */
package com.sina.lottery.base.utils.info;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.prefs.MmkvUtils;
import com.sina.lottery.base.utils.digest.DigestUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.UUID;

/**
 * APP设备信息获取
 *
 */
public class DeviceInfo {

    /**
     * Keeps the last IMEI read. Without the permission it is not reassigned, so an earlier
     * non-empty value is still returned.
     */
    private static String cachedDeviceId = "";
    private static String prefsName = "device_info_xp";

    private static final String model = android.os.Build.MODEL; // 手机型号
    private static final String manufacturer  = android.os.Build.MANUFACTURER; // 制造商

    /**
     * 判断系统的通知的是否打开
     * @return false 未打开 ， true 打开
     */
    public static boolean isNotificationEnabled() {
        // True is kept on Android below 4.4 and when the check throws, so callers see
        // notifications as on in those cases.
        boolean haveOpen = true;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                NotificationManagerCompat notification = NotificationManagerCompat.from(BaseApplication.instance);
                haveOpen = notification.areNotificationsEnabled();
            }
        } catch (Exception e) {

        }
        return haveOpen;
    }

    /**
     * 获取android id
     */
    public static String getAndroidId() {
        String aid;
        aid = Settings.Secure.getString(BaseApplication.instance.getContentResolver(), "android_id");
        // Appending "" turns a null Android ID into the text "null" rather than returning null.
        return aid + "";
    }

    /**
     * 取设备的唯一标示号
     */
    public static String getDeviceUniqueId() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The parts are joined with no separator before digesting. When there is no IMEI,
        // getDeviceId2 returns the Android ID, so that value appears twice.
        builder.append(getDeviceId2()).append(getAndroidId()).append(getUuid());
        return DigestUtils.digest(builder.toString());
    }

    public static String getDeviceId2() {
        try {
            if (ContextCompat.checkSelfPermission(BaseApplication.instance,
                    Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                cachedDeviceId = getImei();
            }
        } catch (Exception e) {

        }

        if (TextUtils.isEmpty(cachedDeviceId)) {
            return getAndroidId();
        }
        return cachedDeviceId;
    }


    /**
     * 需要读取设备信息权限，在可获取手机IMEI号，Android 6.0后需要动态获取权限，否则返回空
     */
    public static String getImei() {
        String mImei = "";
        try {
            if (ContextCompat.checkSelfPermission(BaseApplication.instance,
                    Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager = (TelephonyManager) BaseApplication.instance.getSystemService(BaseApplication.instance.TELEPHONY_SERVICE);
                // getDeviceId may return null, which TextUtils.isEmpty in getDeviceId2 treats as
                // empty. Any exception is logged and the empty string is returned.
                mImei = telephonyManager.getDeviceId();
            }
        } catch (Exception e) {
            LogUtils2.info("Envi", e.toString());
        }
        return mImei;
    }

    public static String getRomDisplayId() {
        return getSystemProperty("ro.build.display.id", "");
    }

    public static String getRomType() {
        try {
            final Properties prop = new Properties();
            prop.load(new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
            // The first two branches return an empty string. "sys_flyme" is returned when the
            // display id contains flyme, and null when nothing matches or build.prop can't be
            // read.
            if (prop.getProperty("", null) != null
                    || prop.getProperty("", null) != null
                    || prop.getProperty("ro.miui.internal.storage", null) != null) { //MIUI
                return "";
            } else if (prop.getProperty("ro.build.hw_emui_api_level", null) != null
                    || prop.getProperty("ro.build.version.emui", null) != null
                    || prop.getProperty("ro.confg.hw_systemversion", null) != null) { //EMUI
                return "";
            } else if (getRomDisplayId().toLowerCase().contains("flyme")) {
                return "sys_flyme";
            } else {
                return null;
            }
        } catch (final IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String getSystemProperty(String key, String defaultValue) {
        String value = defaultValue;
        try {
            // SystemProperties is a hidden platform class, so it is reached by reflection. Its get
            // method is static, so the receiver passed to invoke is ignored, and any failure
            // returns defaultValue.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            value = (String)(get.invoke(c, key, defaultValue));
        } catch (Exception e) {
        }
        return value;

    }

    /**
     * 获取手机的UUID
     */
    public static String getUuid() {
        // The UUID is created once and stored in MMKV under the "UUID" key of prefsName. Later
        // calls, including from getDeviceUniqueId, read the stored value back.
        if (TextUtils.isEmpty((String) MmkvUtils.getValueFrom(BaseApplication.instance, prefsName, "UUID", ""))) {
            String uuid = UUID.randomUUID().toString();
            MmkvUtils.putTo(BaseApplication.instance, prefsName, "UUID", uuid);
        }
        return (String) MmkvUtils.getValueFrom(BaseApplication.instance, prefsName, "UUID", "");
    }
}
