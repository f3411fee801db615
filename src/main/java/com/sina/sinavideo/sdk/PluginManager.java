/*
 * Copies the player core APK from the app's assets into the document directory, loads it through
 * DLPluginManager and hands out classes, proxies and resources from it. initPlayer queues
 * InitRunnable on a single-thread executor, and InitRunnable runs copyMINIcore. copyMINIcore
 * decides whether to copy, loads the APK, calls the core's initialize method and sets the shared
 * static status. InitRunnable then wakes threads blocked in waitPlugin, posts installTask to the
 * main thread on success and runs the registered listeners. The status, lock, listener map and
 * current instance are static, so the latest constructed PluginManager is the one that getInstance
 * and InitRunnable use.
 */
package com.sina.sinavideo.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sina.sinavideo.coreplayer.ISinaSplayer;
import com.sina.sinavideo.coreplayer.IVDReadyListener;
import com.sina.sinavideo.dynamicload.DLProxyManager;
import com.sina.sinavideo.dynamicload.DLProxyStatisticUtil;
import com.sina.sinavideo.dynamicload.DLStaticProxyBase;
import com.sina.sinavideo.dynamicload.internal.DLPluginManager;
import com.sina.sinavideo.dynamicload.internal.DLPluginPackage;
import com.sina.sinavideo.dynamicload.internal.PluginContext;
import com.sina.sinavideo.sdk.utils.DLUtils;
import com.sina.sinavideo.sdk.utils.LOG;
import com.sina.sinavideo.sdk.utils.MD5Utils;
import com.sina.sinavideo.sdk.utils.VDSharedPreferencesUtil;
import com.sina.sinavideo.sdk.utils.VDUtility;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PluginManager implements ISinaSplayer {
    /**
     * One initialization pass. force is passed to copyMINIcore, where true skips the asset copy
     * and is forwarded to loadApk.
     */
    private class InitRunnable implements Runnable {

        private boolean mForce = false;

        public InitRunnable(boolean mForce) {
            super();
            this.mForce = mForce;
        }

        @Override
        public void run() {
            LOG.d(TAG, "plugin init start");
            try {
                sPluginManager.copyMINIcore(mForce);
            } catch (Throwable e) {
                LOG.d(TAG, "copy load core fail");
                e.printStackTrace();
                // Any throwable becomes OtherError, which also takes the status out of Running so
                // waitPlugin callers stop waiting.
                mPluginStatus = mPluginStatus.OtherError.exception(e);
            }
            //通知播放器核心可以使用了
            synchronized (mReadyLock) {
                // Notified only after copyMINIcore has set the status. waitPlugin re-checks the
                // status in a loop, so woken waiters see the final value.
                mReadyLock.notifyAll();
            }
            // installTask is posted to the main looper only on Ready, so the ready flag, proxy
            // install and IVDReadyListener callback do not happen after a failure.
            if (getPluginStatus() == PluginStatus.Ready) {
                Looper mainLooper = Looper.getMainLooper();
                Handler h = new Handler(mainLooper);
                h.post(new installTask(PluginManager.this));
            }

            // Listeners run after every pass, success or failure. Each is posted to its Handler,
            // or run inline on the executor thread when the Handler is null. Entries stay in the
            // map, so they run again on the next pass.
            synchronized (mPluginReadyListeners) {
                for (Map.Entry<Runnable, Handler> entry : mPluginReadyListeners.entrySet()) {
                    Handler handler = entry.getValue();
                    if (handler != null) {
                        handler.post(entry.getKey());
                    } else {
                        entry.getKey().run();
                    }
                }
            }

            LOG.d(TAG, "plugin init complete");
        }

    }

    private static PluginManager       sPluginManager      = null;
    private static final Object        mReadyLock          = new Object();
    private static       boolean       mIsReady            = false;
    private static       PluginStatus  mPluginStatus       = PluginStatus.Running;
    public Context     mContext           = null;
    private              String                   mApkPath            = null;
    String mPlayerClassName = "com.sina.sinavideo.coreplayer.CorePlayerLibsLoader";
    /**
     * A variant of InitRunnable with force false. It runs listeners only on Ready, iterates the
     * map without holding its lock and posts no installTask.
     */
    private              Runnable                 initPlayerRunnable  = new Runnable() {
        @Override
        public void run() {
            try {
                copyMINIcore(false);
            } catch (Throwable e) {
                LOG.d(TAG, "copy load core fail");
                e.printStackTrace();
                mPluginStatus = mPluginStatus.OtherError.exception(e);
            }
            //通知播放器核心可以使用了
            synchronized (mReadyLock) {
                mReadyLock.notifyAll();
            }
            if (getPluginStatus() == PluginStatus.Ready) {
                for (Map.Entry<Runnable, Handler> entry : mPluginReadyListeners.entrySet()) {
                    Handler handler = entry.getValue();
                    if (handler != null) {
                        handler.post(entry.getKey());
                    } else {
                        entry.getKey().run();
                    }
                }
            }

            LOG.d(TAG, "plugin init complete");
        }
    };
    /**
     * A single thread, so queued initPlayer passes run one after another and never at the same
     * time.
     */
    private              ExecutorService          mSinglePoolExecutor = null;

    /**
     * clearMinicore removes oldApkName from the SD card data path; apkName is the copy target
     * under the document path plus ApkTargetPath.
     */
    private static String oldApkName    = "MINIplayercore.apk";
    private static String apkName       = "PlayerSDKCore_V3.2.apk";
    private static String ApkTargetPath = "/sinaplugin";
    private              PackageInfo mPluginInfo;
    private static       String      TAG              = "PlayerSDK";
    /** 插件就绪监听及其回调所在的Handler */
    private static final HashMap<Runnable, Handler> mPluginReadyListeners = new HashMap<Runnable, Handler>();

    /**
     * Each construction replaces the static sPluginManager returned by both getInstance methods,
     * and each instance creates its own executor.
     */
    public PluginManager(Context context, IVDReadyListener listener) {
        mContext = context;
        sPluginManager = this;
        mReadyListener = listener;
        mSinglePoolExecutor = Executors.newSingleThreadExecutor();
    }

    private IVDReadyListener mReadyListener = null;

    /**
     * Returns the last constructed instance, or null before any exists; the context argument is
     * not used.
     */
    public static synchronized PluginManager getInstance(Context context) {
        return sPluginManager;
    }

    public static synchronized PluginManager getInstance() {
        return sPluginManager;
    }

    /**
     * 从Assets中复制apk
     */
    public static synchronized boolean copyApkFromAssets(Context context, String assetPath, String targetPath) throws Exception {
        // Synchronized on the class, so concurrent copies cannot interleave. A failure is logged
        // and rethrown, and the finally block closes both streams.
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            // The digest is updated in the same loop that writes, so the stored MD5 covers exactly
            // the bytes copied without reading the file again.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            is = context.getAssets().open(assetPath);
            File file = new File(targetPath);
            if (file.exists()) {
                file.delete();
            }
            file.getParentFile().mkdirs();
            file.createNewFile();
            fos = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int byteCount = 0;
            while ((byteCount = is.read(buffer)) > 0) {
                digest.update(buffer, 0, byteCount);
                fos.write(buffer, 0, byteCount);
            }
            String md5 = MD5Utils.toHexString(digest.digest());
            VDSharedPreferencesUtil.setPluginMD5(context, md5);
        } catch (Exception e) {
            Log.e("AppUtils", "---copy apk error---");
            throw e;
        } finally {
            try {
                if (fos != null)
                    fos.close();
                if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();

            }
        }
        return true;
    }

    /**
     * Set by installTask on the main thread after a successful init, so it can lag behind the
     * status.
     */
    public static boolean getIsPluginReady() {
        LOG.d(TAG, "getIsPluginReady = " + mIsReady);
        return mIsReady;
    }



    public static PluginStatus getPluginStatus() {
        return mPluginStatus;
    }

    /**
     * Deletes a core file with the older name, which sits under the SD card data path rather than
     * the document path used for apkName.
     */
    public void clearMinicore() {
        String OldminicorePath = VDUtility.getSDCardDataPath(mContext) + ApkTargetPath + "/" + oldApkName;
        File oldminiFile = new File(OldminicorePath);
        if (oldminiFile.exists()) {
            oldminiFile.delete();
        }
    }

    public void copyMINIcore(boolean force) {
        mApkPath = VDUtility.getDocumentPath(mContext) + ApkTargetPath + "/" + apkName;
        String newAsset = getNewPluginName();
        // The name is null only when listing the assets failed; that case sets CopyError and
        // nothing is loaded.
        if(newAsset == null){
            mPluginStatus = PluginStatus.CopyError.exception(new Exception("getNewPluginName = null"));
            return ;
        }
        String assetPath = newAsset;
        // The copy happens only when force is false and at least one check holds: first install,
        // no file at the target, its versionName differs from the fixed one, or the asset version
        // is newer than the stored one. isAppFirstInstall is evaluated first on each call and
        // clears the first-run flag. With force true the existing file is loaded as is.
        if ((isAppFirstInstall() || !getPluginExist(mApkPath) || getVersionNameCompare(mApkPath) || getVersionCompare(assetPath)) && !force) {
            try {
                Log.d(TAG, "begin copyApkFromAssets");
                copyApkFromAssets(mContext, assetPath, mApkPath);
                Log.d(TAG, "end copyApkFromAssets");
            } catch (Exception e1) {
                mPluginStatus = mPluginStatus.CopyError.exception(e1);
                return;
            }
        }
        Log.d(TAG, "begin loadMINIcore");
        loadMINIcore(mApkPath,force);
        Log.d(TAG, "end loadMINIcore");
        // Only Running is promoted to Ready; a LoadError set by initSplayerCore during
        // loadMINIcore is kept.
        if (mPluginStatus == mPluginStatus.Running) {
            mPluginStatus = mPluginStatus.Ready;
        }

        clearMinicore();

    }

    /**
     * Loads className through the class loader of the plugin package registered under
     * mPluginInfo's package name. It then calls the matching public constructor, or the
     * no-argument one when parameterTypes is null. Any exception yields null, as does a status
     * other than Ready.
     */
    public Object createDLInterface(String className, Class<?>[] parameterTypes, Object... args) {
        waitPlugin();
        if (getPluginStatus() != PluginStatus.Ready) {
            return null;
        }
        try {
            Constructor<?> constructor;
            PackageInfo packageInfo = mPluginInfo;
            DLPluginManager dlPluginManager = DLPluginManager.getInstance(mContext);
            DLPluginPackage dlPluginPackage = dlPluginManager.getPackage(packageInfo.packageName);
            ClassLoader classLoader = dlPluginPackage.classLoader;
            Class<?> clazz = classLoader.loadClass(className);
            if (parameterTypes == null)
                constructor = clazz.getConstructor();
            else
                constructor = clazz.getConstructor(parameterTypes);
            return constructor.newInstance(args);

        } catch (Exception e) {
        }

        return null;

    }

    /**
     * Blocks only while the status is Running. The status is checked again under the lock, so a
     * notifyAll that arrives before wait() is entered is not missed.
     */
    public static void waitPlugin() {
        if (getPluginStatus() != PluginStatus.Running) {
            return;
        }
        synchronized (mReadyLock) {
            try {
                while (getPluginStatus() == PluginStatus.Running) {
                    mReadyLock.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public <T extends DLStaticProxyBase> T getDLStaticProxy(Class<T> interfaceclass) {
        waitPlugin();
        if (getPluginStatus() != PluginStatus.Ready) {
            return null;
        }
        return DLStaticProxyBase.getInstance(interfaceclass, mContext, mPluginInfo.packageName);
    }

    /**
     * Fallback package info for when the APK's own cannot be read; the version code is parsed from
     * the asset name by getNewVersion.
     */
    public PackageInfo getDefaultPackageInfo() {
        PackageInfo instence = new PackageInfo();
        instence.versionCode = getNewVersion(getNewPluginName());
        instence.packageName = "com.sina.sinavideo.coreplayer";
        instence.versionName = "3.0.0";
        return instence;

    }

    public Context getHostContext() {
        return mContext;
    }

    public String getHostVersionName() {
        String hostVersionName = null;
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo info = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            hostVersionName = info.versionName;
            return hostVersionName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the first root asset whose name starts with PlayerSDKCore. Failing that it returns
     * the last one ending in .apk, an empty string when there is none, and null when listing
     * fails.
     */
    public String getNewPluginName() {
        AssetManager mgr = mContext.getAssets();
        try {
            String[] list = mgr.list("");
            String name="";
            for (String string : list) {
                if(string.startsWith("PlayerSDKCore")){
                    return string;
                }
                if(string.endsWith(".apk")){
                    name = string;
                }
            }
            return name;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The version is the text between the first '-' and the last '.', so sinacore-12.apk gives 12;
     * text that is not a number throws NumberFormatException.
     */
    public int getNewVersion(String assetPath) {
        if(assetPath == null){
            return 0;
        }
        //sinacore-xxx.apk
        int start = assetPath.indexOf("-")+1;
        int end = assetPath.lastIndexOf(".");
        String version = assetPath.substring(start, end);
        return Integer.valueOf(version);

    }

    public Context getPluginContext(Context context) {
        return PluginContext.getPluginContext(context);

    }

    public boolean getPluginExist(String apkPath) {
        File file = new File(apkPath);
        if (file.exists()) {
            return true;
        }
        return false;
    }

    public DLProxyStatisticUtil getProxyStatisticUtil() {
        waitPlugin();
        if (getPluginStatus() != PluginStatus.Ready) {
            return null;
        }
        return DLProxyStatisticUtil.getInstance(mContext, mPluginInfo.packageName);
    }

    /**
     * Does not call waitPlugin; it reads mPluginInfo as loadMINIcore left it.
     */
    @Override
    public Resources getResource() {
        return DLPluginManager.getInstance(mContext).getPackageResource(mPluginInfo.packageName);
    }



    /**
     * True when no plugin path is stored yet or the asset version is strictly newer. With a stored
     * version of 3, x-4.apk gives true and x-3.apk gives false. When parsing fails, newVersion
     * stays equal to the stored version and the result is false.
     */
    public boolean getVersionCompare(String assetPath) {
        boolean isNeedReplace = false;
        String pluginPath = VDSharedPreferencesUtil.getPluginPath(mContext);
        if (pluginPath == null) {
            isNeedReplace = true;
            return isNeedReplace;
        }
        int versionCode = VDSharedPreferencesUtil.getPluginVersion(mContext);
        int newVersion = versionCode ;
        try {
            newVersion = getNewVersion(assetPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (versionCode < newVersion) {
            isNeedReplace = true;
        }
        return isNeedReplace;
    }

    /**
     * True when the path is null, the APK's package info cannot be read, or its versionName is not
     * 1.0.0-01, the same suffix that makeAppId appends.
     */
    public boolean getVersionNameCompare(String pluginpath) {
        boolean isNeedReplace = false;
        if (pluginpath == null) {
            isNeedReplace = true;
            return isNeedReplace;
        }
        PackageInfo packageinfo = DLUtils.getPackageInfo(mContext, pluginpath);
        if (packageinfo == null) {
            isNeedReplace = true;
            return isNeedReplace;
        }
        String versionName = packageinfo.versionName;
        if (!"1.0.0-01".equals(versionName)) {
            isNeedReplace = true;
        }
        return isNeedReplace;
    }

    public void hideLoadingDialog() {

    }

    public void showLoadingDialog() {

    }

    public void initPlayer(boolean force) {
        mSinglePoolExecutor.execute(new InitRunnable(force));
    }

    /**
     * Finds CorePlayerLibsLoader in the loaded plugin and invokes its static initialize with the
     * context and player. A missing class, or any Exception or Error, sets LoadError. On success
     * the status is left for copyMINIcore to promote.
     */
    public void initSplayerCore(Context context, ISinaSplayer splayer) {
        try {
            Class<?> pluginClass = DLPluginManager.getInstance(mContext).getPluginClass(mPluginInfo.packageName, mPlayerClassName);
            if (pluginClass == null) {
                mPluginStatus = mPluginStatus.LoadError.exception(new Exception("getPluginClass == null"));
                return;
            }
            //初始化播放器核心
            Method init = pluginClass.getMethod("initialize", Context.class, ISinaSplayer.class);
            init.invoke(null, context, splayer);
        } catch (Exception | Error e1) {
            e1.printStackTrace();
            mPluginStatus = mPluginStatus.LoadError.exception(e1);
            return;
        }
    }

    /**
     * Reads package info from the APK, falling back to getDefaultPackageInfo, then loads the APK
     * through DLPluginManager. It saves the version code and mApkPath that getVersionCompare and
     * PluginDownloadManager.compareVersion later compare against, and initSplayerCore runs last.
     */
    public void loadMINIcore(String pluginPath,boolean force) {
        if (pluginPath == null) {
            return;
        }
        PackageInfo packageInfo = DLUtils.getPackageInfo(mContext, pluginPath);
        mPluginInfo = packageInfo;
        if (packageInfo == null) {
            mPluginInfo = getDefaultPackageInfo();
        }
        DLPluginManager dlPluginManager = DLPluginManager.getInstance(mContext);
        DLPluginPackage dlPluginPackage = dlPluginManager.loadApk(pluginPath,force);
        if (dlPluginPackage != null) {
            DexClassLoader classLoader = dlPluginPackage.classLoader;
        }
        PackageInfo pluginInfo = mPluginInfo;
        if (pluginInfo == null) {
            return;
        }
        int versionCode = pluginInfo.versionCode;
        VDSharedPreferencesUtil.setPluginVersion(mContext, versionCode);
        VDSharedPreferencesUtil.setPluginPath(mContext, mApkPath);
        LOG.d(TAG, "plugin load sucess versioncode = " + mPluginInfo.versionCode);
        initSplayerCore(mContext, this);
    }

    /**
     * 注册插件就绪监听
     *
     * @param runnable
     */
    public void registerPluginListener(Runnable runnable, Handler handler) {
        // When init has already finished, the runnable runs now, inline or posted, and is still
        // stored, so it runs again on every later init pass. The map is keyed by runnable, so
        // registering the same runnable again replaces its Handler.
        if (getPluginStatus() != PluginStatus.Running) {
            if (handler == null) {
                runnable.run();
            } else {
                handler.post(runnable);
            }
        }

        synchronized (mPluginReadyListeners) {
            mPluginReadyListeners.put(runnable, handler);
        }
    }

    public void unregisterPluginListener(Runnable runnable) {
        synchronized (mPluginReadyListeners) {
            mPluginReadyListeners.remove(runnable);
        }
    }

    /**
     * Reading this clears the first-run flag, so it returns true at most once per preferences
     * store.
     */
    public static boolean isAppFirstInstall() {
        return PluginDownloadManager.getInstance().isFirstInstall();
    }

    /**
     * Runs on the main thread after a successful init. It sets the ready flag, installs
     * DLProxyManager and then calls the IVDReadyListener given to the constructor.
     */
    private class installTask implements Runnable {
        private PluginManager pm = null;

        public installTask(PluginManager pm) {
            super();
            this.pm = pm;
        }

        public void run() {
            // Runs on the main thread; mIsReady is set here, after waiters have already woken, so
            // they can still see false. The proxy getters therefore check the status instead.
            mIsReady = true;
            DLProxyManager.getInstance().install();


            if (pm.mReadyListener != null) {
                pm.mReadyListener.ready();
            }
            LOG.d(TAG, "ready is true");
        }
    }

}
