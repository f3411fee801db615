/*
 * Fetches the launch announcement for the running app version and, on a good response, passes it
 * to an optional callback and may show a blocking dialog. requestAnnouncementWithCallback stores
 * the callback, exit flag and a weak context reference in the shared instance, then sends a GET;
 * RequestHelper answers through resultDataSuccess or resultDataMistake. These fields are
 * overwritten on each request, so a later request replaces the callback and context of an earlier
 * one. cancelTask cancels the request, dismisses any dialog and drops the context and callback.
 */
package com.sina.lottery.common.announcement;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Process;
import android.text.TextUtils;

import com.sina.lottery.base.callback.BizCallback;
import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.utils.info.AppInfo;
import com.sina.lottery.base.view.CommonDialog;
import com.sina.lottery.common.R;
import com.sina.lottery.common.announcement.entity.AnnouncementInfoEntity;
import com.sina.lottery.common.api.LotteryUrls;

import java.lang.ref.WeakReference;

public class AnnouncementManager implements BizCallback {

    private RequestHelper task;
    /**
     * A weak reference does not keep the Activity from being collected while a request is pending.
     */
    private WeakReference contextRef;
    private static AnnouncementManager instance;
    private boolean forceExit = false;
    private CommonDialog dialog;
    /**
     * Static, so showDialog skips while any announcement dialog is open; only the dialog's dismiss
     * listener resets it.
     */
    private static boolean dialogShowing;
    private AnnouncementCallback callback;

    public interface AnnouncementCallback {
        void onGetAnnouncementSuc(AnnouncementInfoEntity info);
        void onGetAnnouncementErr();
    }

    public static AnnouncementManager getInstance() {
        if (instance == null) {
            synchronized (AnnouncementManager.class) {
                instance = new AnnouncementManager();
            }
        }
        return instance;
    }

    private void showDialog(Context context, String content, final boolean exit) {
        // Showing a dialog on a finishing or destroyed activity fails, so those contexts get no
        // dialog.
        if (context == null) return;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        if (dialogShowing) return;
        dialog = new CommonDialog.Builder(context).setPositiveTextRes(R.string.read_message_tip).setFirstButtonClickListener(new CommonDialog.ConfirmListener() {
            @Override
            public void onClick() {
                // With exit set, the button ends the app by killing its own process and then
                // exiting the VM.
                if (exit) {
                    Process.killProcess(Process.myPid());
                    System.exit(0);
                }
            }
        }).setMessageRes(R.string.public_notification_tip).setContent(content).build();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        // Back presses and outside touches cannot close the dialog, so the user has to press its
        // button.
        dialog.setCancelable(false);
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Reset on dismiss so a later announcement can show a new dialog.
                dialogShowing = false;
            }
        });
        dialogShowing = true;
    }

    public void requestAnnouncement(Context context, boolean exit) {
        requestAnnouncementWithCallback(context, exit, null);
    }

    public void requestAnnouncementWithCallback(Context context, boolean exit, AnnouncementCallback callback) {
        this.callback = callback;
        forceExit = exit;
        contextRef = new WeakReference<>(context);
        // The helper is built once and reused; this manager receives its results.
        if (task == null) task = new RequestHelper(this);
        if (task != null) {
            // The version name and then the version code fill launchInformUrl's format
            // placeholders in that order.
            task.newRequest().setUrl(String.format(LotteryUrls.LaunchUrls.launchInformUrl, AppInfo.getVersionName(), AppInfo.getVersionCode())).setMethod(HttpMethod.GET).build().execute();
        }
    }

    public void cancelTask() {
        if (task != null) {
            task.cancel();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        if (contextRef != null) {
            // Once cleared, a response that still arrives makes resultDataSuccess return at its
            // context check.
            contextRef.clear();
        }
        if (callback != null) {
            callback = null;
        }
    }

    @Override
    public void resultDataMistake(int tag, LoadResult loadResult, String msg) {
        // Request errors reach only the callback; no dialog is shown.
        if (callback != null) {
            callback.onGetAnnouncementErr();
        }
    }

    @Override
    public void resultDataSuccess(int tag, String json) {
        // Without a live context nothing happens, not even a callback.
        if (contextRef == null) return;
        if (contextRef.get() == null) return;
        Context context = (Context) contextRef.get();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        // An empty body is dropped without calling either callback method.
        if (TextUtils.isEmpty(json)) return;
        AnnouncementInfoEntity entity = ParseObj.getObj(json, AnnouncementInfoEntity.class);
        ResultEntity.StatusBean status = ParseObj.getStatus(json);
        // A null entity also skips both callbacks; a present entity with a missing or non-zero
        // status code reports an error.
        if (entity != null) {
            //校验请求成功
            if (status != null && status.getCode() == 0) {
                if (callback != null) {
                    callback.onGetAnnouncementSuc(entity);
                }
                if (!TextUtils.isEmpty(entity.getType())) {
                    // Example: type "2" with forceExit true shows the dialog whose button exits
                    // the app; type "2" with forceExit false, or any other type, only reaches the
                    // callback, which always runs before the dialog.
                    switch (entity.getType()) {
                        case "2":
                            if (forceExit) {
                                showDialog(context, entity.getMsg(), true);
                            }
                            break;
                        default:
                            break;
                    }
                }
            } else {
                if (callback != null) {
                    callback.onGetAnnouncementErr();
                }
            }
        }
    }
}
