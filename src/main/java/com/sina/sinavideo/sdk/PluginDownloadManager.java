/*
 * Keeps the downloaded player plugin file in place and tracks its stored version, MD5 and
 * first-run flag, mostly through VDSharedPreferencesUtil, using an application context held
 * weakly. getInstance lazily creates the single instance that callers use. handleFile deletes the
 * file at the stored plugin path, renames a finished download onto that path and records its new
 * MD5. After an upgrade, the default listener either has VDApplication reload the plugin at once
 * or only records the new version for the next launch.
 */
package com.sina.sinavideo.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.sina.sinavideo.sdk.utils.LOG;
import com.sina.sinavideo.sdk.utils.MD5Utils;
import com.sina.sinavideo.sdk.utils.VDApplication;
import com.sina.sinavideo.sdk.utils.VDSharedPreferencesUtil;
import com.sina.sinavideo.sdk.utils.VDUtility;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;

public class PluginDownloadManager {
    /**
     * 最小版本更新
     */
    private UpdateModel mMiniModel = UpdateModel.Cold;
    /**
     * 全量更新
     */
    private UpdateModel mWholeModel = mMiniModel;
    public  String         filePath      = null;

    /**
     * http 连接超时时间
     */
    private static final int CONNETED_TIMEOUT = 20;

    private static final String Pluginupgrade_Prefix       = "http://appconfig.example/player/config.d.html?appid=";
    private static final String Pluginupgrade_Prefix_Debug = "http://appconfig.example/player/configtest.d.html?appid=";

    private static final Object sWifiLock     = new Object();
    private static final Object sNetworkLock  = new Object();
    private static       String TAG           = "PlayerSDK";
    public static final  String PLUGIN_INFO_PREF = "plugin_info_pref";

    private IPluginUpgradeListener mIPluginUpgradeListener;

    private IPluginUpgradeListener mDefaultListener = new IPluginUpgradeListener() {

        // Asks the registered listener for a model first. If it returns null, or none is
        // registered, the model is chosen from newVersion: mMiniModel for 0 and mWholeModel
        // otherwise, and both start as Cold. Any model other than Cold reloads the plugin right
        // away. The method returns null on every path.
        @Override
        public UpdateModel onSuccess(final int newVersion, final int jsonVersion) {
            LOG.d(TAG, "plugin download success");
            UpdateModel model = null;
            if (mIPluginUpgradeListener != null) {
                model = mIPluginUpgradeListener.onSuccess(newVersion, jsonVersion);
            }
            if (model == null) {
                if (newVersion == 0) {
                    model = mMiniModel;
                } else {
                    model = mWholeModel;
                }
            }
            if (model != UpdateModel.Cold) {
                LOG.d(TAG, "current version is minimalist version,now reloadPlugin");
                VDApplication.getInstance().reloadPlugin(model);
            } else {
                // On the Cold path only jsonVersion is stored. Because the comparison in
                // compareVersion is strict, compareVersion(jsonVersion) then returns false.
                LOG.d(TAG, "current version is whole version, loadPluginWhen last run");
                //jsonVersion is new version
                VDSharedPreferencesUtil.setPluginVersion(mContextReference.get(), jsonVersion);
            }
            return null;
        }

        @Override
        public void onFailure() {
            LOG.d(TAG, "downloadPlugin Info failed");
        }
    };
    /**
     * The referent can be collected, so get() may return null; deleteOldFile and isFirstInstall
     * check for that.
     */
    private WeakReference<Context> mContextReference;

    public static PluginDownloadManager instance;

    private PluginDownloadManager() {

        if (mContextReference == null || mContextReference.get() == null) {
            mContextReference = new WeakReference<Context>(VDApplication.getInstance().getContext().getApplicationContext());
        }
    }

    /**
     * Does nothing when the context is gone or no plugin path is stored.
     */
    private void deleteOldFile() {
        Context mContext = mContextReference.get();
        if (mContext == null) return;
        String pluginPath = VDSharedPreferencesUtil.getPluginPath(mContext);
        if (pluginPath == null)
            return;
        File oldFile = new File(pluginPath);
        if (oldFile.exists()) {
            oldFile.delete();
        }
    }

    /**
     * 处理下载完成后的文件
     *
     * @param filePath 文件名字全程
     */
    private boolean handleFile(String filePath) {
        // The old file is removed before reName so the download takes over that same path.
        deleteOldFile();
        return reName(filePath);
    }

    /**
     * 对下载完成的插件文件进行更名
     *
     * @param filePath 下载完成的插件文件名字全程
     */
    private boolean reName(String filePath) {
        // Returns true unless an exception is thrown, even when nothing was moved because a path
        // is empty or the download does not exist.
        try {
            if (!TextUtils.isEmpty(filePath)) {
                String plugPath = VDSharedPreferencesUtil.getPluginPath(mContextReference.get());
                if (!TextUtils.isEmpty(plugPath)) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        file.renameTo(new File(plugPath));
                        String md5 = MD5Utils.md5sum(plugPath);
                        VDSharedPreferencesUtil.setPluginMD5(mContextReference.get(), md5);
                    }
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 版本比较
     */
    public boolean compareVersion(int jsonVersion) {

        int curVersion = VDSharedPreferencesUtil.getPluginVersion(mContextReference.get());

        Log.d(TAG, String.format("curVersion:%d,newVersion:%d", curVersion, jsonVersion));
        // Strict comparison: with a stored version of 3, jsonVersion 4 gives true and 3 gives
        // false.
        return jsonVersion > curVersion;
    }


    public int getCurrentVersionCode() {

        return VDSharedPreferencesUtil.getPluginVersion(mContextReference.get());
    }

    /**
     * Appends the fixed version name that PluginManager.getVersionNameCompare checks for, then
     * URL-encodes the result, so version 7 becomes 7%7C1.0.0-01.
     */
    public String makeAppId(String versionCode) {
        return URLEncoder.encode(versionCode + "|1.0.0-01");
    }


    public String getTempFilePath() {

        return VDUtility.getDocumentPath(mContextReference.get()) + "/temPlugin.apk";
    }


    public static synchronized PluginDownloadManager getInstance() {
        if (instance == null) {
            instance = new PluginDownloadManager();
        }
        return instance;
    }

    public void savePluginUpgradeInfo(PluginUpgradeInfo info) {
        VDSharedPreferencesUtil.setPluginUpgradeVersion(mContextReference.get(), info.getUpgradeVersion());
    }


    /**
     * Cold defers the new plugin to the next launch by only recording its version; Force and Soft
     * make the default listener call reloadPlugin with that model.
     */
    public enum UpdateModel {
        Force,
        Soft,
        Cold
    }

    public interface IPluginUpgradeListener {

        void onFailure();

        UpdateModel onSuccess(int newVersion, int jsonVersion);
    }

    public void setPluginUpgradeListener(IPluginUpgradeListener mIPluginUpgradeListener) {
        this.mIPluginUpgradeListener = mIPluginUpgradeListener;
    }

    /**
     * Returns true only on the first call per preferences store, because the first_time flag
     * defaults to true and is cleared with a synchronous commit on that call. When the context has
     * been collected it returns false and leaves the flag untouched.
     * PluginManager.isAppFirstInstall consumes this flag inside copyMINIcore.
     */
    public boolean isFirstInstall() {
        Context context = mContextReference.get();
        if (context == null) return false;
        SharedPreferences sharedPreferences = context.getSharedPreferences(PLUGIN_INFO_PREF, Context.MODE_PRIVATE);
        boolean isFirstTime = sharedPreferences.getBoolean("first_time", true);
        if (isFirstTime) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean("first_time", false);
            edit.commit();
        }
        return isFirstTime;
    }

}
