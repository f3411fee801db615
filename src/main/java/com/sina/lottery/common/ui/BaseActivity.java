/*
 * Shared activity base that wires in common behaviour: an orientation workaround for translucent
 * windows on API 26, a density reset and user-service lookup in onCreate, one cached progress
 * dialog and one login dialog, permission-denial handling through EasyPermissions, page start and
 * end tracking, and stay-time measurement. Subclasses plug in by overriding exeClick, which
 * onClick reaches only after a fast-click check. They may set permissionGoSettingTips,
 * needStatisticTime, the login dialog listener or the logout flag before the matching dialog or
 * check runs. onDestroy dismisses both dialogs and cancels the announcement task before the
 * superclass teardown.
 */
package com.sina.lottery.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.router.service.IUserService;
import com.sina.lottery.base.ui.BaseThreadActivity;
import com.sina.lottery.base.utils.FastClickGuard;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.display.ScreenUtils;
import com.sina.lottery.base.utils.display.StatusBarUtils;
import com.sina.lottery.base.view.CommonDialog;
import com.sina.lottery.base.view.RemindProgressDialog;
import com.sina.lottery.common.R;
import com.sina.lottery.common.announcement.AnnouncementManager;
import com.sina.lottery.common.bitmap.ScorePopupHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class BaseActivity extends BaseThreadActivity implements EasyPermissions.PermissionCallbacks, View.OnClickListener {

    public ImageView left_button;
    private RemindProgressDialog progress;
    private com.sina.lottery.common.widget.RemindProgressDialog remindProgressDialog;
    /**
     * Last login dialog built by showLoginDialog(String); kept so that a second call while it
     * shows is ignored, and so that hiddenLoginDialog and onDestroy can dismiss it.
     */
    private CommonDialog loginDialog;
    public IUserService userService;

    private LoginDialogClickListener loginDialogClickListener;
    /**
     * When true, the default, showLoginDialog logs the user out through userService before
     * building the dialog.
     */
    private boolean loginDialogServiceLogout = true;
    //Pay attention to the dialog in the permission request
    public String permissionGoSettingTips = "";
    /**
     * Only when true does checkStayTimeOnBack compute a duration; otherwise it returns 0.
     */
    public boolean needStatisticTime = false;
    /**
     * Reset in each onStart, so the measured stay restarts whenever the activity comes back to the
     * foreground.
     */
    public long startTime = 0;
    public long endTime = 0;
    /**
     * Whole seconds between startTime and endTime, as last computed by checkStayTimeOnBack.
     */
    public long diffSecond = 0;

    private void process() {
    }

    /**
     * Click events processed uniformly
     */
    public void exeClick(View view) {
    }

    /**
     * Hook for subclasses; the base implementation always returns false.
     */
    public boolean getIntentDataAndNecessaryParameterCheck() {
        return false;
    }

    public void refreshPage() {

    }


    /**
     * Handles missing required intent data: if the intent carries a non-empty originUrl extra,
     * that URL is opened through the /app/webView route under the urlString key, and the activity
     * finishes either way.
     */
    public void paramException() {
        LogUtils2.debug("BaseActivity", "necessary param is null !!!");
        String originUrl = "";
        if (getIntent() != null) {
            if (getIntent().hasExtra("originUrl")) {
                originUrl = getIntent().getStringExtra("originUrl");
            }
        }
        if (!TextUtils.isEmpty(originUrl)) {
            RouterUtils.getPostcard("/app/webView").withString("urlString", originUrl).navigation();
        }
        finish();
    }


    /**
     * success callback
     *
     * @param requestCode 状态
     * @param ret  返回json
     */
    @Override
    public void success(int requestCode, String ret) {
        super.success(requestCode, ret);
    }


    /**
     * The dialog is created once with the first text passed; later calls reuse it, so a new text
     * only takes effect after hideProgress has cleared it. Nothing is shown once the activity is
     * finishing or destroyed.
     */
    public void showProgress(String text) {
        if (!isFinishing() && !isDestroyed()) {
            if (progress == null) {
                progress = new RemindProgressDialog(this, text);
            }
            progress.show();
        }
    }


    /**
     * The reference is nulled after dismissing so the next showProgress builds a fresh dialog with
     * its own text; a dialog that is not showing is left in place.
     */
    public void hideProgress() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
            progress = null;
        }
    }


    /**
     * Reads the platform window style through reflection and passes it to the hidden ActivityInfo
     * check for translucent or floating windows; any reflection failure is printed and reported as
     * false.
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * Overwrites the framework's private activity info so its orientation becomes unspecified;
     * returns false if the field cannot be reached or written.
     */
    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26, translucent or floating activities drop every orientation request here, so it
        // never reaches the platform.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Done before super.onCreate so the orientation stored in the activity info is already
        // unspecified when the framework processes creation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            fixOrientation();
        }
        super.onCreate(savedInstanceState);
        // userService is assigned before process runs, and showLoginDialog depends on it being
        // set.
        resetDensity();
        userService = RouterUtils.getUserService();
        process();
    }

    /**
     * 在 API 21-24 上清除夜间模式标志位
     */
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Clearing both night bits leaves the night field undefined, so the override carries no
        // night value; from API 25 on, the configuration passes through unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            overrideConfiguration.uiMode &= ~Configuration.UI_MODE_NIGHT_NO;
            overrideConfiguration.uiMode &= ~Configuration.UI_MODE_NIGHT_YES;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Finishes the activity it was given, which need not be this one, when the bound view is
     * clicked.
     */
    private class CloseClick implements View.OnClickListener {

        private Activity activity;

        private CloseClick(Activity act) {
            activity = act;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    /**
     * The left_button parameter, not the field of the same name, receives the close listener.
     */
    public void setToolBar(final Activity activity, final ImageView left_button, TextView title, String titleString) {
        left_button.setOnClickListener(new CloseClick(activity));
        title.setText(titleString);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // do nothing
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only permanently denied permissions bring up the settings dialog; a plain denial does
        // nothing here. A non-empty permissionGoSettingTips replaces the default rationale text.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            String tips = getString(R.string.permissions_tip_dialog_rationale);
            if (!TextUtils.isEmpty(permissionGoSettingTips)) {
                tips = permissionGoSettingTips;
            }
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.permissions_tip_dialog_title))
                    .setRationale(tips)
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onClick(View v) {
        // Clicks that FastClickGuard reports as too quick are dropped before reaching exeClick.
        if (FastClickGuard.isFastClick()) {
            return;
        }
        exeClick(v);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils2.debug("baseActivity onStart", getClassName());
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils2.debug("baseActivity onStop", getClassName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils2.debug("baseActivity onResume", getClassName());
        // Page tracking uses the simple class name and is paired with onPageEnd in onPause.
        EventTracker.onPageStart(this, getClassName());

    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils2.debug("baseActivity onPause", getClassName());
        EventTracker.onPageEnd(this, getClassName());
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }


    /**
     * Simple name of the runtime subclass, used in the lifecycle logs and as the tracked page
     * name.
     */
    public String getClassName() {
        return getClass().getSimpleName();
    }
    public void resetDensity() {
        ScreenUtils.resetDensity(this);
    }



    @Override
    public void showLoginDialog() {
        super.showLoginDialog();
        // The no-argument form delegates with a null title, which the other overload replaces with
        // the default login title.
        showLoginDialog(null);
    }

    @Override
    public void showLoginDialog(String title) {
        super.showLoginDialog(title);
        if (!isFinishing() && !isDestroyed()) {
            // Only one login dialog at a time: a call while one is showing returns before any
            // logout happens.
            if (loginDialog != null && loginDialog.isShowing()) {
                return;
            }
            if (isFinishing()) {
                return;
            }

            if (TextUtils.isEmpty(title)) {
                title = getResources().getString(R.string.login_dialog_title);
            }
            // Logout happens before the dialog appears, so the user is already signed out even if
            // they then cancel.
            if (loginDialogServiceLogout) {
                userService.logout(this);
            }
            CommonDialog dialog = new CommonDialog.Builder(this)
                    .setTitle(title)
                    .setPositiveTextRes(R.string.login_dialog_login)
                    .setFirstButtonClickListener(new CommonDialog.ConfirmListener() {
                        @Override
                        public void onClick() {
                            if (loginDialogClickListener != null) {
                                loginDialogClickListener.onLoginClick();
                            }
                            gotoLogin();
                            EventTracker.onEvent(BaseActivity.this, "dialogue_login");
                        }
                    }).setNegativeTextRes(R.string.login_dialog_cancel).setSecondButtonClickListener(new CommonDialog.CancelListener() {
                        @Override
                        public void onClick() {
                            if (loginDialogClickListener != null) {
                                loginDialogClickListener.onCancelClick();
                            }
                            EventTracker.onEvent(BaseActivity.this, "dialogue_cancel");
                        }
                    }).setOnDialogCancelListener( new CommonDialog.OnDismissListener() {
                                @Override
                                public void onDialogCancel(final DialogInterface dialog) {
                                    if (loginDialogClickListener != null) {
                                        loginDialogClickListener.onLoginDialogCancel();
                                    }
                                }
                            }
                    )
                    .build();
            loginDialog = dialog;
            dialog.show();
        }
    }


    @Override
    public void showAnnouncementDialog() {
        super.showAnnouncementDialog();
        AnnouncementManager.getInstance().requestAnnouncement(this, false);
    }


    public void gotoLogin() {
        RouterUtils.navigateToUrl("/user/login");
    }

    @Override
    public void hiddenLoginDialog() {
        // Dismisses but keeps the reference; onDestroy is where it is cleared.
        Dialog dialog = this.loginDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Both dialogs are dismissed before super.onDestroy so neither outlives the activity
        // window.
        if (progress != null) {
            if (progress.isShowing()) {
                progress.dismiss();
            }
            progress = null;
        }
        if (loginDialog != null) {
            if (loginDialog.isShowing()) {
                loginDialog.dismiss();
            }
            loginDialog = null;
        }
        AnnouncementManager.getInstance().cancelTask();
        super.onDestroy();
    }

    public void setLoginDialogClickListener(LoginDialogClickListener loginDialogClickListener) {
        this.loginDialogClickListener = loginDialogClickListener;
    }

    public void setLoginDialogServiceLogout(boolean loginDialogServiceLogout) {
        this.loginDialogServiceLogout = loginDialogServiceLogout;
    }

    public void configStatusBar(final int backColor, final boolean isDarkIcon){
        StatusBarUtils.setStatusBar(BaseActivity.this, isDarkIcon, backColor);
    }

    /**
     * Returns 0 unless needStatisticTime is set and ScorePopupHelper says a score prompt should
     * show. For example, startTime 10000 from onStart and endTime 75500 give 65500 ms, which
     * integer division turns into 65 seconds. The result is also stored in diffSecond.
     */
    protected long checkStayTimeOnBack() {
        if (needStatisticTime) {
            if (ScorePopupHelper.instance.shouldShowScore()) {
                endTime = System.currentTimeMillis();
                diffSecond = (endTime - startTime ) / 1000;
            } else {
                diffSecond = 0;
            }
        } else {
            diffSecond = 0;
        }
        return diffSecond;
    }

    /**
     * Callbacks for the login dialog buttons and cancellation; each is invoked only if a listener
     * was set through setLoginDialogClickListener.
     */
    public interface LoginDialogClickListener {
        /**
         * 登录按钮点击
         */
        void onLoginClick();

        /**
         * 取消按钮点击
         */
        void onCancelClick();

        /**
         * 弹框消失
         */
        void onLoginDialogCancel();

    }

}
