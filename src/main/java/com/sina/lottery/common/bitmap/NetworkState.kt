/*
 * Checks whether the app may post notifications, opens the system notification settings for the
 * app, and stores a flag recording that the notification guide was shown.
 * shouldShowNotificationGuide combines the permission check with that flag.
 * setNotificationGuideShown writes the same MMKV file and key that isNotificationGuideShown reads.
 */
package com.sina.lottery.common.bitmap

import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.sina.lottery.base.BaseApplication
import com.sina.lottery.base.utils.prefs.MmkvUtils

/**
 * 通知权限与通知引导管理
 */
object NetworkState{
    /** The callers reach the object through instance. */
    @JvmField
    val instance = this

    /**
     * 检查通知权限
     */
    fun areNotificationsEnabled(context: Context): Boolean {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // From API 24 the NotificationManager answers directly; older devices fall through to the
        // AppOps check below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return notificationManager.areNotificationsEnabled()
        }
        // 低版本通过 AppOps 检查，出错时视为已开启
        var enabled = true
        try {
            val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val appInfo = context.applicationInfo
            if (appOpsManager.checkOpNoThrow("OP_POST_NOTIFICATION", appInfo.uid, appInfo.packageName) != AppOpsManager.MODE_ALLOWED) {
                enabled = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return enabled
    }

    /**
     * 检查是否显示过通知引导
     */
    fun isNotificationGuideShown():Boolean{
        // Returns false when nothing has been stored yet, so the guide counts as not shown on
        // first use.
        return MmkvUtils.getValueFrom(BaseApplication.instance, "FILE_NOTIFICATION_GUIDE", "KEY_NOTIFICATION_GUIDE", false) as Boolean
    }

    /**
     * 打开通知设置
     */
    fun openNotificationSettings(context: Context) {
        val packageName = context.packageName
        val intent = Intent()
        // Each Android range expects different extras: API 26 and up passes the package under the
        // standard app-package extra, API 21 to 25 uses app_package plus app_uid, and older
        // versions open the app details screen through a package URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
        } else {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", packageName, null)
        }
        context.startActivity(intent)
    }


    /**
     * 设置通知引导已显示
     */
    fun setNotificationGuideShown(shown: Boolean) {
        MmkvUtils.putTo(BaseApplication.instance, "FILE_NOTIFICATION_GUIDE", "KEY_NOTIFICATION_GUIDE", shown)
    }


    /**
     * 检查是否需要显示通知引导
     */
    fun shouldShowNotificationGuide(ctx: Context): Boolean {
        // True only when notifications are off and the guide flag is not stored as true. For
        // example, permission off with nothing stored gives true, while permission on gives false
        // whatever the flag holds.
        return if (areNotificationsEnabled(ctx)) {
            false
        } else {
            !isNotificationGuideShown()
        }
    }
}
