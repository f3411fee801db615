/*
 * Keeps one process-wide object that connects the host app to a player core created from a plugin.
 * setContext creates the PluginManager and starts player init, and install, the IDLProxyBase
 * callback, builds the core and pushes the stored ids, context and log level into it. The id and
 * debug setters write to the core when it exists and to VDVideoConfig properties otherwise. The ad
 * helpers read url/vid pairs from a file under the disk cache dir to test whether an ad video is
 * downloaded and to grab its first frame, while reloadPlugin re-initialises the player on the main
 * thread.
 */
package com.sina.sinavideo.sdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.sina.sinavideo.coreplayer.IVDApplication;
import com.sina.sinavideo.coreplayer.IVDReadyListener;
import com.sina.sinavideo.coreplayer.IVideoPreDownload;
import com.sina.sinavideo.dynamicload.DLProxyManager;
import com.sina.sinavideo.dynamicload.DLStaticProxyApplication;
import com.sina.sinavideo.dynamicload.DLStaticProxyBase;
import com.sina.sinavideo.dynamicload.DLStaticProxyVDVideoLQMediaCache;
import com.sina.sinavideo.dynamicload.IDLProxyBase;
import com.sina.sinavideo.sdk.PluginDownloadManager;
import com.sina.sinavideo.sdk.PluginManager;
import com.sina.sinavideo.sdk.PluginStatus;
import com.sina.sinavideo.sdk.VDVideoConfig;
import com.sina.sinavideo.sdk.VDVideoExtListeners.OnVDVideoCompletionListener;
import com.sina.sinavideo.sdk.VDVideoViewController;
import com.sina.sinavideo.sdk.data.VDInstanceInfo;
import com.sina.sinavideo.sdk.data.VDVideoInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class VDApplication implements IDLProxyBase {
    private static final String TAG = "VDApplication";
    private String mWeiboId = "";
    private String mDeviceID = "";
    /**
     * Starts true until setDebug overwrites it.
     */
    public boolean mIsDebug = true;

    private IVDReadyListener mReadyListener = null;
    /**
     * Null means setLogLevel was never called, and install forwards the level only when it is
     * non-null.
     */
    private Integer mLogLevel = null;
    /**
     * Set only on the first setContext call and holds the application context weakly, so get() can
     * return null once it is collected, which several methods check.
     */
    private WeakReference<Context> mContextReference;
    private PluginManager mPluginManager;

    private Handler mMainHandler;
    /**
     * Maps each completion listener added by a Soft reload to its controller; the reload fires
     * when the last entry is removed.
     */
    private HashMap<OnVDVideoCompletionListener, VDVideoViewController> onCompletionListeners =
            new HashMap<OnVDVideoCompletionListener, VDVideoViewController>();

    static {
        try {
            // Runs at class load, before the singleton is built; a failure is logged and swallowed
            // so the class still loads.
            System.loadLibrary("null");
        } catch (Throwable e) {
            Log.e(TAG, "sdk load libnull.so error,maybe x64 cpu and do not compatible x32");
            e.printStackTrace();
        }
    }

    /**
     * Built eagerly, so the constructor's registration with DLProxyManager happens as soon as the
     * class is initialised.
     */
    static VDApplication instance = new VDApplication();
    /**
     * Static and null until install gets an instance from the proxy; every method that uses it
     * falls back when it is null.
     */
    static IVDApplication core;

    private class ReloadPluginRunnable implements Runnable {

        @Override
        public void run() {
            // The context is checked before re-init even though it is not passed on, so nothing
            // reloads once the app context is gone.
            Context context = mContextReference.get();
            if(context == null) {
                return;
            }
            DLProxyManager.getInstance().uninstall();
            // setContext calls initPlayer with false, and this reload path calls it with true
            // after uninstalling the loaded proxies.
            mPluginManager.initPlayer(true);
        }

    }

    protected VDApplication() {
        // Registers under the runtime class, so a subclass instance is stored under the subclass
        // key. The main-looper Handler lets reloadPlugin post from any thread.
        DLProxyManager.getInstance().put(this.getClass(), this);
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    private String getDiskCacheDir(Context context) {
        String cachePath = null;
        // With the property unset this is "VDMediaLoader", giving for example "<external
        // cache>/VDMediaLoader".
        String uniqueName = VDVideoConfig.obtainPropertyString("MediaLoader_CacheDir", "VDMediaLoader");

        // 判断媒体是否已经被加载并且外部存储空间是否可用状态
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            // getExternalCacheDir can return null even when storage reports mounted, and the
            // internal cache dir is then used.
            File externalCacheDir = context.getExternalCacheDir();
            cachePath = externalCacheDir != null ? externalCacheDir.getAbsolutePath()
                    : context.getCacheDir().getAbsolutePath();
        } else {
            cachePath = context.getCacheDir().getAbsolutePath();
        }
        return cachePath + "/" + uniqueName;
    }

    private ArrayList<DownloadInfo> getDownloadInfoList() {
        ArrayList<DownloadInfo> downloadInfos = new ArrayList<DownloadInfo>();
        ArrayList<String> strings = new ArrayList<String>();
        try {
            // Resolves to <cache dir>/VDMediaLoader/ad/ad_info under the default property.
            File file = new File(getDiskCacheDir(mContextReference.get()) + "/ad/ad_info");
            if (!file.exists()) {
                LOG.i(TAG, "file not exist = " + file);
                // A missing file gives null, not an empty list, and callers check for it.
                return null;
            }
            FileInputStream instream = new FileInputStream(file);
            InputStreamReader inputreader = new InputStreamReader(instream);
            BufferedReader buffreader = new BufferedReader(inputreader);
            String line = "";

            // 分行读取
            while ((line = buffreader.readLine()) != null) {
                strings.add(line);
            }
            buffreader.close();
            inputreader.close();

        } catch (IOException e) {
            // Lines read before a failure stay in the list and are still paired below.
            e.printStackTrace();
        }

        // lines come in pairs: url, then vid
        int size = strings.size();
        for (int i = 0; i < size; i += 2) {
            DownloadInfo info = new DownloadInfo();
            info.url = strings.get(i);
            // For lines [u1, v1, u2] this yields one entry (u1, v1), and the unpaired trailing u2
            // is skipped.
            if (i + 1 < size) {
                info.vid = strings.get(i + 1);
            } else {
                continue;
            }
            downloadInfos.add(info);
        }

        return downloadInfos;
    }

    class DownloadInfo {
        String url;
        String vid;
        String state;
    }

    public static VDApplication getInstance() {
        return instance;
    }

    /**
     * Finds the vid for the url in ad_info and reads the frame at time 0 from
     * <cache>/VDMediaLoader/ad/<vid>.mp4. It returns null for an empty url, a url not listed, or a
     * failed retrieval.
     */
    public Bitmap createVideoThumbnail(String videoRawUrl) {
        if (TextUtils.isEmpty(videoRawUrl)) {
            return null;
        }

        String vid = "";
        String rootDir = getDiskCacheDir(mContextReference.get());
        String path = "";

        ArrayList<DownloadInfo> downloadInfos = getDownloadInfoList();
        if (downloadInfos != null) {
            for (DownloadInfo downloadInfo : downloadInfos) {
                // The loop does not break, so when a url is listed more than once the last
                // matching vid is used. The match ignores case.
                if (videoRawUrl.equalsIgnoreCase(downloadInfo.url)) {
                    vid = downloadInfo.vid;
                }
            }
        }

        path = rootDir + "/ad/" + vid + ".mp4";
        LOG.i(TAG, "createVideoThumbnail = " + path);

        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(vid)) {
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(path);
                    // The time argument is in microseconds, so 0 asks for the frame at the start
                    // of the video.
                    bitmap = retriever.getFrameAtTime(0);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // Released in finally so the native retriever is freed even when
                        // setDataSource throws.
                        retriever.release();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        return bitmap;
    }

    public VDInstanceInfo dump(VDInstanceInfo parentInfo) {
        if (core != null) {
            return core.dump(parentInfo);
        }
        return null;
    }

    public String getAPPName() {
        Context mContext = mContextReference.get();
        if(mContext == null) {
            return "";
        }
        return mContext.getPackageName();
    }

    public Context getContext() {
        return mContextReference.get();
    }

    public Context getCoreContextSafe() {
        if (core == null) {
            return mContextReference.get();
        }
        // Prefers the core's context once installed and falls back to the held application context
        // before that.
        return core.getContext();
    }

    public String getPlayerSDKVersion() {
        if (core == null) {
            return "";
        }
        return core.getPlayerSDKVersion();
    }

    public PluginStatus getPluginStatus() {
        return PluginManager.getPluginStatus();
    }

    public IVideoPreDownload getVideoPreDl() {
        // All three must pass: a manager exists, the status is Ready, and the plugin reports
        // ready.
        if(mPluginManager == null || PluginManager.getPluginStatus() != PluginStatus.Ready || !PluginManager.getIsPluginReady()) {
            LOG.w(TAG, "mPluginManager not ready state, return");
            return null;
        }
        Context mContext = mContextReference.get();
        if(mContext == null) {
            return null;
        }
        String preCacheModel = VDVideoConfig.obtainPropertyString("PreCache_type", "LQCache");
        // Only the "LQCache" model, which is also the default, is handled; any other configured
        // value returns null.
        if(preCacheModel.equalsIgnoreCase("LQCache")) {
            DLStaticProxyBase dlStaticProxyBase = mPluginManager.getDLStaticProxy(DLStaticProxyVDVideoLQMediaCache.class);
            if(dlStaticProxyBase != null) {
                IVideoPreDownload preDownload = (IVideoPreDownload)dlStaticProxyBase.createRemoteInstance(mContext);
                if(preDownload != null) {
                    // A nonzero start result counts as failure, and the created instance is not
                    // returned.
                    if(preDownload.startServer() != 0) {
                        LOG.w(TAG, "LQMediaCache start err, return");
                        return null;
                    }
                    return preDownload;
                }
            }
        }
        return null;
    }

    @Override
    public void install() {
        DLStaticProxyApplication dlStaticProxyApplication = mPluginManager.getDLStaticProxy(DLStaticProxyApplication.class);
        if(dlStaticProxyApplication == null) {
            return;
        }
        // core is assigned before the later steps, so an early return below still leaves it set
        // with the ids applied.
        core = dlStaticProxyApplication.createRemoteInstance();
        if (core != null) {
            core.setWeiboID(mWeiboId);
            core.setDeviceID(mDeviceID);
            Context mContext = mContextReference.get();
            // If the context has been collected, the core keeps the ids but gets no context and no
            // log level.
            if(mContext == null) {
                return;
            }
            core.setContext(mContext);
            if (mLogLevel != null) {
                core.setLogLevel(mLogLevel);
            }
        }
    }

    /**
     * Looks up the vid for the url the same way createVideoThumbnail does, then reads the first
     * byte of <cache>/VDMediaLoader//ad/<vid>.mp4.downloadinfo.
     */
    public boolean isAdCachedReady(String videoRawUrl) {
        String vid = "";
        ArrayList<DownloadInfo> downloadInfos = getDownloadInfoList();
        if (downloadInfos != null) {
            for (DownloadInfo downloadInfo : downloadInfos) {
                if (videoRawUrl.equalsIgnoreCase(downloadInfo.url)) {
                    Log.i(TAG, "found url=" + downloadInfo.url + " vid=" + downloadInfo.vid);
                    vid = downloadInfo.vid;
                }
            }
        }

        FileInputStream fis = null;
        try {
            if (TextUtils.isEmpty(vid)) {
                return false;
            }

            String filePath = "/ad/" + vid + ".mp4.downloadinfo";
            String diskCacheDir = getDiskCacheDir(mContextReference.get());
            String path = diskCacheDir + "/" + filePath;
            LOG.i(TAG, "isAdCachedReady file = " + path);
            fis = new FileInputStream(path);
            int read = fis.read();
            boolean ready = false;
            // read() returns 0 to 255, or -1 at end of file, and (byte) 0 is 0. So only a zero
            // first byte means not ready, and an empty file (-1) counts as ready.
            if (read == (byte) 0) {
                ready = false;
            } else {
                ready = true;
            }
            LOG.i(TAG, "isAdCachedReady" + ready);
            return ready;
        } catch (Exception e) {
            e.printStackTrace();
            // A missing downloadinfo file lands here and reports not ready.
            return false;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void probeStreamURL(String[] bundleKVs) {
        if (core != null) {
            core.probeStreamURL(bundleKVs);
        }
    }

    public void reloadPlugin(PluginDownloadManager.UpdateModel updateModel) {
        boolean reload = false;
        // Force reloads at once. Soft waits for playing controllers to finish, and any other
        // UpdateModel value leaves reload false.
        switch (updateModel) {
            case Force:
                reload = true;
                break;
            case Soft: {
                Collection<VDVideoViewController> videoViewControllers = VDVideoViewController.getAllInstance();
                if (videoViewControllers.isEmpty()) {
                    reload = true;
                } else {
                    for (final VDVideoViewController controller : videoViewControllers) {
                        // Controllers that are playing get a one-shot completion listener. Idle
                        // ones are uninstalled at once.
                        if (controller.getIsPlaying()) {
                            OnVDVideoCompletionListener onVDVideoCompletionListener = new OnVDVideoCompletionListener() {

                                @Override
                                public void onVDVideoCompletion(VDVideoInfo videoInfo, int completedCount) {
                                    // Removes itself from the map and clears the controller's
                                    // listener; whichever listener empties the map triggers the
                                    // reload.
                                    VDVideoViewController videoViewController = onCompletionListeners.remove(this);
                                    videoViewController.getExtListener().setOnVDVideoCompletionListener(null);
                                    if (onCompletionListeners.isEmpty()) {
                                        reloadPlugin();
                                    }
                                }
                            };
                            controller.getExtListener().setOnVDVideoCompletionListener(onVDVideoCompletionListener);
                            onCompletionListeners.put(onVDVideoCompletionListener, controller);
                        } else {
                            controller.uninstall();
                        }
                    }
                    // If no controller was playing, the map stays empty and the reload happens now
                    // rather than on a completion.
                    if (onCompletionListeners.isEmpty()) {
                        reload = true;
                    }
                }
            }
            break;
        }
        if (reload) {
            reloadPlugin();
        }
    }

    public void reloadPlugin() {
        Runnable r = new ReloadPluginRunnable();
        // On the main thread the reload runs inline. From any other thread it is posted to the
        // main looper.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            mMainHandler.post(r);
        } else {
            r.run();
        }
    }

    public void setContext(Context context) {
        // Only the first call has an effect, and later calls are ignored even with a different
        // context.
        if(mContextReference == null) {
            mContextReference = new WeakReference<Context>(context.getApplicationContext());
            // The ready listener is read here, so setReadyListener must be called before
            // setContext for the PluginManager to receive it.
            mPluginManager = new PluginManager(context.getApplicationContext(), mReadyListener);
            mPluginManager.initPlayer(false);
            LQMediaPlayerJni.setPackageName(context.getPackageName());
        }
    }

    public void setDebug(boolean isDebug) {
        // As in setDeviceID and setWeiboId, the value goes to the live core when present, else
        // into VDVideoConfig for later use.
        mIsDebug = isDebug;
        if (core != null) {
            core.setDebug(isDebug);
        } else {
            VDVideoConfig.setProperty("IsDebug", isDebug);
        }
    }

    public void setDeviceID(String deviceID) {
        mDeviceID = deviceID;
        if (core != null) {
            core.setDeviceID(deviceID);
        } else {
            VDVideoConfig.setProperty("DID", deviceID);
        }
    }

    public void setLogLevel(Integer logLevel) {
        // Only stored, and it reaches the core on the next install.
        mLogLevel = logLevel;
    }

    public void setReadyListener(IVDReadyListener onListener) {
        mReadyListener = onListener;
    }

    public void setWeiboId(String uid) {
        mWeiboId = uid;
        if (core != null) {
            core.setWeiboID(uid);
        } else {
            VDVideoConfig.setProperty("UID", uid);
        }
    }

    @Override
    public void uninstall() {
        // Only drops the ready listener; core and the plugin manager are left as they are.
        mReadyListener = null;

    }
}
