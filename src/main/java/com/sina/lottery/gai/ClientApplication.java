package com.sina.lottery.gai;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.utils.Consts;
import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.utils.imageutils.FrescoHelper;
import com.sina.lottery.gai.update.entity.AppConfigInfoEntity;
import com.sina.news.article.ArticleSDK;
import com.sina.sinavideo.sdk.utils.VDApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The app's Application: the manifest names it. Keeps the app-wide config and league lists, gives
 * the router its route index and sets up the image pipeline that every image view draws through.
 */
public class ClientApplication extends BaseApplication {

    public static ClientApplication instance;
    /**
     * The config last loaded by AppConfigBiz; null until a config response arrives.
     */
    public static AppConfigInfoEntity appConfig;
    public static List<String> leagueTypes = new ArrayList<>();
    public static List<String> selectedLeagues = new ArrayList<>();

    /**
     * The route index classes of every module, as the ARouter compiler names them.
     */
    private static final String[] ROUTE_INDEX = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$common",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$common",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$common",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$user",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$user",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$match",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$match",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$hero",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$lotto",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$lotto",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
    };

    @Override
    public void onCreate() {
        // utilcode's and BasePopup's manifest providers (UtilsFileProvider, BasePopupInitializer)
        // start them before the Application on a device; without them ActivityUtils.getTopActivity()
        // never follows the screens and a popup on the application context has no screen to show on.
        com.blankj.utilcode.util.Utils.init(this);
        new razerdp.basepopup.BasePopupInitializer().attachInfo(this, null);
        writeRouteIndex(this);
        super.onCreate();
        instance = this;
        FrescoHelper.initFresco(this);
        VDApplication.getInstance().setContext(this);
        ArticleSDK.getInstance().initialize(this);
    }

    /**
     * ARouter (started in BaseApplication.onCreate) finds its index classes by scanning the
     * installed dex files or, when the installed version is the one it cached them for, loads them
     * by name from its cache. There is no dex here, so the names are written to that cache for the
     * installed version before the router starts.
     */
    public static void writeRouteIndex(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            context.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, new HashSet<>(Arrays.asList(ROUTE_INDEX)))
                    .putString(Consts.LAST_VERSION_NAME, info.versionName)
                    .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                    .commit();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
