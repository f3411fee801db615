package com.sina.lottery.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.base.utils.info.AppInfo;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * The application of every module: the app-wide handles, version and channel, the session values
 * that the requests share, the switches from the server config, and the set-up of routing and of
 * the SDKs that may only start after the user agreed to the privacy terms.
 */
public class BaseApplication extends Application {

    public static BaseApplication instance;
    public static Context appContext;

    /**
     * Sent as __version__ and in the device info.
     */
    public static String versionName = "";
    /**
     * Sent as __verno__.
     */
    public static String versionCode = "";
    public static String channel = "";

    /**
     * The access token in memory; HttpUtil sends it, the token request sets it.
     */
    public static String accessToken;
    public static String sessionToken;

    /**
     * False once the update check found a newer version.
     */
    public static boolean isLatestVersion = true;
    public static boolean updateIgnored;

    private static String timestamp = "";
    private static boolean mourn;
    private static boolean couponPriceSwitch;
    /**
     * Seconds between two refreshes of a match list or match; 0 or less stops the polling.
     */
    private static int footballMatchListPollTime = 15;
    private static int basketballMatchListPollTime = 15;

    public IWXAPI wxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        versionName = AppInfo.getVersionName();
        versionCode = String.valueOf(AppInfo.getVersionCode());
        channel = AppInfo.getChannel();
        // Other processes of the app create the application too; routing is for the main one.
        if (isMainProcess()) {
            ARouter.init(this);
        }
    }

    /**
     * The process is the main one when its pid runs under the package name.
     */
    public boolean isMainProcess() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        if (processInfos == null) {
            return true;
        }
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid) {
                return getPackageName().equals(info.processName);
            }
        }
        return true;
    }

    /**
     * Starts what needs the user's consent: crash reporting and the WeChat API.
     */
    public static void initAfterPrivacyAgreed() {
        CrashReport.initCrashReport(appContext);
        String wxAppId = AppInfo.getMetaData("WX_APP_ID");
        if (TextUtils.isEmpty(wxAppId)) {
            wxAppId = "YOUR_WX_APP_ID";
        }
        instance.wxApi = WXAPIFactory.createWXAPI(instance, wxAppId, true);
        instance.wxApi.registerApp(wxAppId);
    }

    /**
     * The server time of the latest response, as RequestTask found it; the access token request
     * signs it.
     */
    public static String getUserToken() {
        return timestamp;
    }

    public static void setTimestamp(String timeStamp) {
        timestamp = timeStamp;
    }

    /**
     * Mourning days show the app in grey.
     */
    public static void setMourn(boolean isMourn) {
        mourn = isMourn;
    }

    public static boolean isGrayMode() {
        return mourn;
    }

    public static void setCouponPriceSwitch(boolean on) {
        couponPriceSwitch = on;
    }

    public static void setFootballMatchListPollTime(int seconds) {
        footballMatchListPollTime = seconds;
    }

    public static void setBasketballMatchListPollTime(int seconds) {
        basketballMatchListPollTime = seconds;
    }

    public static int getFootballRefreshInterval() {
        return footballMatchListPollTime;
    }

    public static int getBasketballRefreshInterval() {
        return basketballMatchListPollTime;
    }
}
