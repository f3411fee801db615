/*
 * Base for request handlers that receive network results through the BaseContract callbacks.
 * resultDataSuccess parses the status code before the subclass sees the response and acts on it. A
 * login-expiry range logs the user out, shows a one-time relogin dialog and calls jwtInvalidate. A
 * token range refreshes user info, code 1111 shows an announcement, and a message range toasts the
 * server text. The held context is used for the toast and the dialog. cancelTask dismisses the
 * dialog and drops the context, after which the context-dependent steps are skipped.
 */
package com.sina.lottery.base.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.sina.lottery.base.R;
import com.sina.lottery.base.contract.BaseContract;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.router.service.IUserService;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.view.CommonDialog;
import com.tencent.bugly.crashreport.CrashReport;

public abstract class BaseBiz implements BaseContract {
    /**
     * Built at most once per instance and never reset to null, so the relogin dialog can appear
     * only once in this object's life.
     */
    private CommonDialog jwtExpriedDialog;
    public boolean invalidRemind = true;
    private LoginDialogListener loginDialogClickListener;

    /**
     * Cleared by cancelTask; after that, getContext returns null and the Activity checks in
     * resultDataSuccess no longer stop delivery.
     */
    private Context context;
    public IUserService userService;

    public BaseBiz(Context context) {
        this.context = context;
        userService = RouterUtils.getUserService();
    }

    private void getAccessToken() {
        userService.refreshUserInfo();
    }

    private void showInvalidLogDialog(final Context context) {
        LogUtils2.debug("csy", "showInvalidLogDialog");
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                return;
            }
        }

        // 弹窗只在首次创建时展示
        if (context instanceof Activity && jwtExpriedDialog == null) {
            jwtExpriedDialog = new CommonDialog.Builder(context)
                    .setMessageRes(R.string.relogin_remind)
                    .setPositiveTextRes(R.string.login_tip)
                    .setFirstButtonClickListener(new CommonDialog.ConfirmListener() {
                        @Override
                        public void onClick() {
                            if (loginDialogClickListener != null) {
                                loginDialogClickListener.onLoginClick();
                            }
                            // The listener runs before navigation, so it can react before the
                            // login route opens.
                            RouterUtils.getRouter().build("/user/login").navigation();
                        }
                    })
                    .setNegativeTextRes(R.string.cancel_tip)
                    .setSecondButtonClickListener(new CommonDialog.CancelListener() {
                        @Override
                        public void onClick() {
                            if (loginDialogClickListener != null) {
                                loginDialogClickListener.onCancelClick();
                            }
                        }
                    })
                    .build();
            // With cancel disabled, the dialog closes only through its buttons or cancelTask.
            jwtExpriedDialog.setCancelable(false);

            if (!jwtExpriedDialog.isShowing()) {
                // Checked again just before show, because showing a dialog on a finishing or
                // destroyed Activity fails.
                if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                    return;
                }

                jwtExpriedDialog.show();
            }
        }
    }

    public abstract void jwtInvalidate();

    public abstract void requestSuccess(int requestCode, String response);

    public abstract void requestFailed(int requestCode, LoadResult responseStatus, String errorMessage);

    public abstract void showAnnouncementDialog();

    @Override
    public void cancelTask() {
        if (jwtExpriedDialog != null && jwtExpriedDialog.isShowing()) {
            jwtExpriedDialog.dismiss();
        }
        if (context != null) {
            context = null;
        }
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void resultDataMistake(int requestCode, LoadResult responseStatus, String errorMessage) {
        LogUtils2.debug("sjp", "error--requestCode" + requestCode + "--responseStatus--" + responseStatus + "errorMessage" + errorMessage);
        requestFailed(requestCode, responseStatus, errorMessage);
    }

    @Override
    public void resultDataSuccess(int requestCode, String response) {
        // Results that reach a closing Activity are dropped without calling requestSuccess or
        // requestFailed.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        if (!TextUtils.isEmpty(response) && ParseObj.getStatus(response) != null) {
            ResultEntity.StatusBean status = ParseObj.getStatus(response);
            int code = status.getCode();
            //code分组：2000-3000登录失效，3000-4000刷新token，1111公告，900000-1000000提示消息
            if (code >= 2000 && code <= 3000) {
                // Without a context, logout and the dialog are skipped, but jwtInvalidate still
                // runs and requestSuccess does not.
                if (context != null) {
                    if (userService != null && userService.isLoggedIn()) {
                        userService.logout(context);
                    }
                    showInvalidLogDialog(context);
                }
                jwtInvalidate();
                return;
            } else if (code >= 3000 && code < 4000) {
                getAccessToken();
            } else if (code == 1111) {
                showAnnouncementDialog();
                return;
            } else if (code >= 900000 && code < 1000000) {
                // The toast is shown and the response is still passed to requestSuccess below.
                if (context != null && !TextUtils.isEmpty(status.getMsg())) {
                    Toast.makeText(context, status.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }
        // A failure inside a subclass's requestSuccess is logged and reported to Bugly instead of
        // propagating to the network layer.
        try {
            requestSuccess(requestCode, response);
        } catch (Exception e) {
            LogUtils2.debug("sjp", e.toString());
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
    }

    public void setLoginDialogClickListener(LoginDialogListener loginDialogClickListener) {
        this.loginDialogClickListener = loginDialogClickListener;
    }

    /**
     * Receives the relogin dialog's button clicks; the login click fires before navigation to the
     * login route.
     */
    public interface LoginDialogListener {
        public void onLoginClick();

        public void onCancelClick();
    }
}
