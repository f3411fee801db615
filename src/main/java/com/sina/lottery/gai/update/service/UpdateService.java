/*
 * Downloads an update APK and hands it to the system installer. Each start reads the URL from the
 * intent and runs an UpdateTask, which enqueues the file with DownloadManager, stores the download
 * id in MMKV and registers a completion receiver. On the "sys_emui" ROM type, or on any exception,
 * it opens the URL in a browser and stops instead. The receiver accepts only the stored id with a
 * successful status, then launches the installer and stops the service. The stored id is the state
 * shared by enqueue, receiver and later starts.
 */
package com.sina.lottery.gai.update.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.prefs.FileUtils;
import com.sina.lottery.base.utils.prefs.MmkvUtils;
import com.sina.lottery.base.utils.info.AppInfo;
import com.sina.lottery.base.utils.info.DeviceInfo;
import com.sina.lottery.gai.R;

import java.io.File;

/**
 * 升级版本的下载service
 */
public class UpdateService extends Service {

    /**
     * Assigned by each UpdateTask constructor and read by the receiver to query the download
     * status.
     */
    private DownloadManager downloadManager;
    private DownloadCompleteReceiver receiver;
    private String apkUrl;
    private String notificationTitle;
    private String notificationDescription;
    /**
     * MMKV store name holding the "download_apk_id" entry.
     */
    public static String prefsName = "VersionUpdate";

    /**
     * Guards unregisterReceiver in onDestroy, which throws IllegalArgumentException for a receiver
     * that was never registered.
     */
    private boolean receiverRegistered = false;

    /**
     * @description 安装apk
     */
    public static boolean installApk(Context context, String downloadApkPath) {
        if (TextUtils.isEmpty(downloadApkPath)) {
            return false;
        }
        Intent installIntent;
        final Uri fromFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fromFile = FileProvider.getUriForFile(context,
                    AppInfo.getPackageName() + ".FileProvider",
                    new File(downloadApkPath));
        } else {
            fromFile = Uri.fromFile(new File(downloadApkPath));
        }
        installIntent = new Intent(Intent.ACTION_VIEW);

        File file = new File(downloadApkPath);
        // Returns false without launching anything for a missing, empty or non-regular file; the
        // receiver then leaves the service running.
        if (file.length() > 0 && file.exists() && file.isFile()) {
            installIntent.setDataAndType(fromFile, "application/vnd.android.package-archive");
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Lets the installer open the content URI it receives.
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                installIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            context.startActivity(installIntent);
            return true;
        } else {
            return false;
        }
    }

    /**
     * @description 获取下载状态
     */
    public static int queryDownloadStatus(DownloadManager downloadManager, long id) {
        // Returns the status of one download, or -1 when no row matches; the cursor is closed on
        // every path.
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(id);
        Cursor c = null;
        try {
            c = downloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                return c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (receiverRegistered) {
            this.unregisterReceiver(receiver);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // The extra key begins with a space, so the sender must use this exact string.
            apkUrl = intent.getStringExtra(" update_apk_url");
        }
        // apkUrl is a field, so a null intent reuses the URL from an earlier start.
        if (!TextUtils.isEmpty(apkUrl)) {
            // Each start builds a new task, which replaces the shared downloadManager and receiver
            // fields.
            UpdateTask mUpdateTask = new UpdateTask();
            mUpdateTask.startDownload();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * @desc: 下载 -> 安装任务
     */
    class UpdateTask {
        public UpdateTask() {
            downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

            receiver = new DownloadCompleteReceiver();
        }

        /**
         * @description 打开默认浏览器下载
         */
        private void openInBrowser() {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(apkUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            stopSelf();
        }

        /**
         * @description 下载apk
         */
        public void startDownload() {
            try {
                String romType = DeviceInfo.getRomType();

                if (!"sys_emui".equals(romType)) {
                    // Removes the previously recorded download, so only one APK download is
                    // tracked at a time.
                    long downloadId = (Long) MmkvUtils.getValueFrom(
                            UpdateService.this, prefsName, "download_apk_id", -1L);
                    if (downloadId != -1) {
                        downloadManager.remove(downloadId);
                        MmkvUtils.remove(UpdateService.this, prefsName, "download_apk_id");
                    }

                    DownloadManager.Request req = new DownloadManager.Request(Uri.parse(apkUrl));
                    if (TextUtils.isEmpty(notificationTitle) || TextUtils.isEmpty(notificationDescription)) {
                        req.setNotificationVisibility(8);
                    } else {
                        req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                    }

                    req.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                    req.setTitle(notificationTitle);
                    req.setDescription(notificationDescription);
                    req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    req.setVisibleInDownloadsUi(false);
                    // A leftover file with the fixed name is deleted; the receiver rebuilds this
                    // same path to find the new APK.
                    String path = FileUtils.getStoragePath(Environment.DIRECTORY_DOWNLOADS);
                    if (!TextUtils.isEmpty(path)) {
                        File file = new File(path + File.separator + "xiaopao_new.apk");
                        if (file.exists()) {
                            LogUtils2.debug("csy", "delete success ??" + file.delete());
                        }
                    }
                    req.setDestinationInExternalFilesDir(BaseApplication.appContext, Environment.DIRECTORY_DOWNLOADS, "xiaopao_new.apk");
                    // The MIME type comes from the URL's extension, so a URL ending in ".apk" maps
                    // to the APK type; it is null when the extension is not recognised.
                    req.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(apkUrl)));
                    long id = downloadManager.enqueue(req);
                    // The id is stored before the receiver is registered, because onReceive
                    // compares each broadcast against this stored value.
                    MmkvUtils.putValue(UpdateService.this, false, prefsName, "download_apk_id", id);
                    Toast.makeText(UpdateService.this, getString(R.string.app_downloading_apk), Toast.LENGTH_SHORT).show();
                    registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                    receiverRegistered = true;
                } else {
                    openInBrowser();
                }
            } catch (Exception e) {
                e.printStackTrace();
                receiverRegistered = false;
                openInBrowser();
            }
        }
    }

    /**
     * @desc: 接收下载完成广播
     */
    class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The defaults differ (0 and -1), so a missing extra never matches a missing stored
            // id.
            long downloadedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L);
            long id = (Long) MmkvUtils.getValueFrom(UpdateService.this, prefsName, "download_apk_id", -1L);
            if (downloadedId == id) {
                int status = queryDownloadStatus(downloadManager, id);
                // Failed or other statuses are ignored, so the stored id stays and the service
                // keeps running.
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    MmkvUtils.remove(context, prefsName, "download_apk_id");
                    String downloadApkPath = FileUtils.getStoragePath(
                            Environment.DIRECTORY_DOWNLOADS) + File.separator + "xiaopao_new.apk";
                    if (installApk(context, downloadApkPath)) {
                        stopSelf();
                    }
                }
            }
        }
    }
}
