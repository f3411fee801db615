/*
 * Serves as the process-wide Application object. onCreate first sets up debug-only tooling when
 * AppLogger.isDebug is set: the initLeakCanary hook and Stetho's dumpapp and WebKit inspector.
 * Then, only when isMainProcess confirms this is the package's own process, it runs AppInitializer
 * and the TalkingData, Weibo, WeChat and initArouter setup. The static fields are shared globals.
 * channel is read by initTalkingData during onCreate, so a value assigned later does not reach
 * TCAgent.init.
 */
package com.velnolio;

import android.app.ActivityManager;
import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.velnolio.util.AppLogger;
import com.velnolio.util.config.AppKeys;
import com.velnolio.util.init.AppInitializer;
import com.facebook.stetho.Stetho;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class BaseApplication extends MultiDexApplication {

    public static BaseApplication instance;

    //微信
    public IWXAPI wxApi;
    public static String channelId = "";
    //设备
    public static String deviceId = "";
    public static String channel = "" ;

    public BaseApplication() {
        super();

    }

    public void onCreate() {
        super.onCreate();
        if(AppLogger.isDebug) {
            initLeakCanary();
            Stetho.initialize(
                    Stetho.newInitializerBuilder(this)
                            .enableDumpapp(
                                    Stetho.defaultDumperPluginsProvider(this))
                            .enableWebKitInspector(
                                    Stetho.defaultInspectorModulesProvider(this))
                            .build());
        }
        // Other processes of the same app also run onCreate. This check limits the SDK setup below
        // to the process whose name equals the package name.
        if (isMainProcess()) {
            //去使用AppInit初始化Aplication
            AppInitializer.init(getApplicationContext());
            initTalkingData();
            initWeibo();
            initWeChat();
            initArouter() ;
        }

    }
    public boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        // getRunningAppProcesses can return null; the process is then treated as the main one.
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        if (processInfos == null) {
            return true;
        }
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        // Both pid and name must match: the entry for this pid must carry the package name, so a
        // process named like "pkg:remote" returns false here.
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    private void initTalkingData() {
        // The key is chosen by build mode and stored in the shared AppKeys.appKey before
        // TCAgent.init reads it on the next line.
        if (AppLogger.isDebug){
            AppKeys.appKey = "YOUR_TALKINGDATA_DEBUG_APP_ID";
        }else {
            AppKeys.appKey = "YOUR_TALKINGDATA_APP_ID";
        }
        TCAgent.init(this,AppKeys.appKey,channel);
        TCAgent.setReportUncaughtExceptions(true) ;

    }

    private void initWeibo() {
        WbSdk.install(this,new AuthInfo(getApplicationContext(),
                "YOUR_WEIBO_APP_KEY", "http://lottery.sina.com.cn",
                "email"));
    }

    private void initWeChat() {
        // The third argument asks the SDK to check the app signature. registerApp must receive the
        // same id that was passed to createWXAPI.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 初始化ARouter路由框架
     */
    public void initArouter(){
        // 尽可能早，推荐在Application中初始化
        com.alibaba.android.arouter.c.a_2.a(this);

    }


    public void initLeakCanary() {

        // When this call reports true, the method returns early and the second call with the
        // Application is skipped.
        if (com.squareup.a.a_2.a((Context) this)) {
            return ;
        }
        com.squareup.a.a_2.a(this);


    }
}
