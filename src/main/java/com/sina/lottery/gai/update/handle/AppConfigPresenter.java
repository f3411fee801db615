/*
 * Fetches the remote app configuration through AppConfigBiz, which reports back through
 * onConfigLoaded or onConfigFailed, and turns the response into UI steps and stored flags. One of
 * the three check methods must start each request; they set manualCheck and showToast, which
 * decide whether the response only drives an update dialog or toast, or also runs the startup
 * chain of privacy agreement, update dialog, new-user coupon and home popup. Both paths then show
 * the floating window, may refresh tabs, and store update, review and payment switches in the
 * "xp_app_config" store, which the static getters and setters read and write for other classes.
 * ActiveController shows the dialogs, and this presenter is given to it as listener, so agreement
 * answers and dialog endings come back through onConfirm, onCancel and onFinish.
 */
package com.sina.lottery.gai.update.handle;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.info.AppInfo;
import com.sina.lottery.base.utils.prefs.MmkvUtils;
import com.sina.lottery.common.presenter.CommonPresenter;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.main.MainActivity;
import com.sina.lottery.gai.update.entity.AppConfigInfoEntity;
import com.sina.lottery.gai.update.entity.FloatEntity;
import com.sina.lottery.gai.update.entity.PopUpNewUserBean;
import com.sina.lottery.gai.update.entity.PopupEntity;
import com.sina.lottery.gai.update.service.AppConfigBiz;
import com.sina.lottery.gai.update.service.DownLoadTabsBiz;
import com.sina.lottery.gai.update.service.VipConfigBiz;
import com.sina.lottery.gai.utils.frame.IntentUtil;
import com.sina.lottery.gai.vip.entity.VipConfigBean;
import com.sina.lottery.gai.vip.presenter2.LottoVipConfigBiz;
import com.taobao.sophix.SophixManager;

import java.util.HashSet;

/**
 * 项目描述：app更新
 */
public class AppConfigPresenter extends CommonPresenter implements ConfigCallback, ActiveController.AgreementCallback, ActiveController.DismissCallback {
    /**
     * The constructor's context; onConfirm stops when it is null, and onCancel finishes it only
     * when it is an Activity.
     */
    private Context appContext;
    private ActiveController activeController;
    private PopupEntity popupEntity;
    private PopUpNewUserBean newUserBean;
    private HomeViewCallback viewCallback;
    private DownLoadTabsBiz downloadTabsBiz;

    /**
     * Last response given to onConfigLoaded, null included; onConfirm reads it after the agreement
     * dialog to choose the update dialog or the coupon.
     */
    private AppConfigInfoEntity configInfo;
    private HashSet<String> shownKeys = new HashSet<>();

    private AppConfigBiz appUpdateBiz;
    private VipConfigBiz vipConfigBiz;
    private LottoVipConfigBiz dataSyncBiz;
    private FloatEntity floatEntity;
    /**
     * Set by the three check methods: true makes onConfigLoaded only report the version result,
     * false runs the full startup chain; showToast only matters for manual checks.
     */
    private boolean manualCheck = false;
    private boolean showToast = true;

    /**
     * Registers itself as the config callback and the agreement listener; the VIP and data-sync
     * helpers are given no callback, so their results do not come back here.
     */
    public AppConfigPresenter(Context context, HomeViewCallback homeView) {
        super(context);
        this.appContext = context;
        this.viewCallback = homeView;
        appUpdateBiz = new AppConfigBiz(context, this);
        activeController = new ActiveController(context);
        activeController.setAgreementListener(this);
        downloadTabsBiz = new DownLoadTabsBiz(context);
        vipConfigBiz = new VipConfigBiz(context, null);
        dataSyncBiz = new LottoVipConfigBiz(context, null);
    }

    /**
     * A zero cache time makes the next checkTabsUpdate treat any positive update time as newer and
     * download again.
     */
    public static void resetTabsCache() {
        setCacheTabsTime(0);
        setDownloadTabsSuccess(false);
    }

    /**
     * Defaults to true, so before any response has been stored both payment methods count as
     * available.
     */
    public static boolean isAlipayAvailable() {
        return (boolean) MmkvUtils.getValueFrom(BaseApplication.appContext, "xp_app_config",
                "key_is_alipay_available", true);
    }

    /**
     * Defaults to true until a response stores false.
     */
    public static boolean isAppChecked() {
        return (boolean) MmkvUtils.getValueFrom(BaseApplication.appContext, "xp_app_config",
                "is_app_checked", true);
    }

    public static long getCacheTabsTime() {
        return (long) MmkvUtils.getValueFrom(BaseApplication.appContext, "xp_app_config",
                "cache_tabs_time", 0L);
    }

    public static boolean isWxpayAvailable() {
        return (boolean) MmkvUtils.getValueFrom(BaseApplication.appContext, "xp_app_config",
                "key_is_wxpay_available", true);
    }

    /**
     * 通知首页显示浮窗
     */
    private void notifyFloatView() {
        if (viewCallback != null && floatEntity != null) {
            viewCallback.showFloatView(floatEntity);
        }

    }

    /**
     * Returns false for a null context, while isReadVersionTip returns true, so without a context
     * no update is pending and the tip reads as already seen.
     */
    public static Boolean isUpdateApp(Context context) {
        if (context != null) {
            return (Boolean) MmkvUtils.getValueFrom(context, "xp_app_config", "is_update_app", false);
        }
        return false;
    }

    public static boolean isUpdateTabs() {
        return (boolean) MmkvUtils.getValueFrom(BaseApplication.appContext, "xp_app_config", "is_update_tabs",
                false);
    }

    public static Boolean isReadVersionTip(Context context) {
        if (context != null) {
            return (Boolean) MmkvUtils.getValueFrom(context, "xp_app_config", "is_read_version_tip", false);
        }
        return true;
    }

    /**
     * Reads the same key and default as isUpdateTabs.
     */
    public static boolean isTabsUpdated() {
        return (boolean) MmkvUtils.getValueFrom(BaseApplication.appContext, "xp_app_config", "is_update_tabs",
                false);
    }

    public static void setAlipayAvailable(boolean available) {
        MmkvUtils.putTo(BaseApplication.appContext, "xp_app_config",
                "key_is_alipay_available", available);
    }

    /**
     * Writes only while the stored value is still true: once false is stored, later calls with
     * true are ignored and it stays false.
     */
    public static void setAppChecked(boolean isChecked) {
        if (!isAppChecked()) {
            return;
        }
        MmkvUtils.putTo(BaseApplication.appContext, "xp_app_config", "is_app_checked", isChecked);
    }

    public static void setDownloadTabsSuccess(boolean isSuccess) {
        MmkvUtils.putTo(BaseApplication.appContext, "xp_app_config", "download_tabs_success", isSuccess);
    }

    public static void setUpdateTabs(boolean isUpdate) {
        MmkvUtils.putTo(BaseApplication.appContext, "xp_app_config", "is_update_tabs", isUpdate);
    }

    public static void setReadVersionTip(Context context) {
        if (context != null) {
            MmkvUtils.putValue(context, true, "xp_app_config", "is_read_version_tip", true);
        }
    }

    public static void setCacheTabsTime(long time) {
        MmkvUtils.putTo(BaseApplication.appContext, "xp_app_config", "cache_tabs_time", time);
    }

    public static void setWxpayAvailable(boolean available) {
        MmkvUtils.putTo(BaseApplication.appContext, "xp_app_config",
                "key_is_wxpay_available", available);
    }

    /**
     * An upgrade also resets is_read_version_tip to false so the version tip counts as unread
     * again; a non-upgrade leaves that flag as it was.
     */
    private void saveUpdateState(AppConfigInfoEntity entity) {
        if (entity == null) {
            return;
        }
        MmkvUtils.putValue(getContext(), true, "xp_app_config", "is_update_app", entity.isUpgrade());
        if (entity.isUpgrade()) {
            MmkvUtils.putValue(getContext(), true, "xp_app_config", "is_read_version_tip", false);
        }
    }

    /**
     * Clears the global ignore flag so the dialog can show again, and stores webUrl on the entity
     * itself before handing it to IntentUtil.
     */
    private void showUpdateDialog(AppConfigInfoEntity.UpdateInfoBean entity, String webUrl) {
        BaseApplication.updateIgnored = false;
        entity.androidWebDownloadUrl = webUrl;
        IntentUtil.showUpdateDialog(getContext(), entity);
    }

    /**
     * 下载更新tabs
     */
    private void checkTabsUpdate(long updateTime) {
        // Downloads when the stored flag is false or the cached time is older. onConfigLoaded
        // calls this before setUpdateTabs, so the flag is still the previous response's value.
        // Example: flag true, cache 100, update 200 gives a request; cache 200 gives none.
        long cacheTime = getCacheTabsTime();
        if (!isUpdateTabs() || cacheTime < updateTime) {
            if (downloadTabsBiz != null) {
                downloadTabsBiz.requestTabs();
            }
        }
    }

    /**
     * The flags are set after the request starts and are read only when the response arrives in
     * onConfigLoaded or onConfigFailed.
     */
    public void checkUpdateWithToast() {
        if (appUpdateBiz != null) {
            appUpdateBiz.requestAppConfig();
            manualCheck = true;
            showToast = true;
        }
    }

    /**
     * 不显示toast提示
     */
    public void checkUpdateSilently() {
        if (appUpdateBiz != null) {
            appUpdateBiz.requestAppConfig();
            manualCheck = true;
            showToast = false;
        }
    }

    public VipConfigBean getVipConfig() {
        return vipConfigBiz.getCachedVipConfig();
    }

    /**
     * 用户同意隐私协议后继续更新/新人红包流程
     */
    @Override
    public void onConfirm() {
        // Saving the accepted version makes onConfigLoaded's version comparison skip the agreement
        // next time for that same version.
        if (appContext == null || configInfo == null) {
            return;
        }
        activeController.saveUserAgreementFlag(appContext, configInfo.getUserAgreementVerno());
        // Always ends as 1 or 2 here: an upgrade shows the update dialog, anything else the
        // new-user coupon.
        int gotoTarget = 0;
        if (configInfo.isUpgrade()) {
            gotoTarget = 1;
        } else {
            gotoTarget = 2;
        }
        if (gotoTarget == 1) {
            showUpdateDialog(configInfo.getLatestVersionInfo(), configInfo.androidWebDownloadUrl);
        } else if (gotoTarget == 2) {
            // 新用户弹窗
            showNewUserCoupon();
        }
    }

    public void showNewUserCoupon() {
        LogUtils2.debug("sjp", "handleNewUserCouponDialog");
        // With no new-user data nothing follows; if the data exists but the dialog is not shown,
        // onFinish moves on to the home popup.
        if (newUserBean != null && !tryShowNewUserDialog()) {
            onFinish();
        }
    }

    /**
     * 显示首页活动引导图，这个方法被调用不一定会显示引导图
     */
    public void showHomeActivePopup() {
        if (activeController == null) return;

        // If no popup is shown and the home tab (position 0) is current, the controller is told
        // its activities are finished.
        if (!tryShowPopup()) {
            if (getContext() instanceof MainActivity
                    && ((MainActivity) getContext()).getTabPosition() == 0) {
                enableActiveController();
            }
        }
    }

    public boolean tryShowNewUserDialog() {
        // Shows only when the current tab equals the bean's location index, ifStart is "1" and
        // androidFlag is 1; for example location "expert" gives index 2, so tab 0 returns false.
        if (newUserBean == null || !(getContext() instanceof MainActivity)
                || ((MainActivity) getContext()).getTabPosition() != newUserBean.getLocationPos()
                || !TextUtils.equals("1", newUserBean.getIfStart()) || 1 != newUserBean.getAndroidFlag()) {
            return false;
        }
        LogUtils2.debug("sjp", "isNeedShowNewUser");
        // Logged-out users get the coupon dialog with request code 2000 plus the login view;
        // logged-in users get the user-type guide. Either way true is returned.
        if (!RouterUtils.getUserService().isLoggedIn()) {
            MainActivity context = (MainActivity) getContext();
            newUserBean.setRequestCode(2000);
            activeController.showNewUserActive(getContext(), newUserBean, this);
            viewCallback.showGoLoginView(newUserBean);
        } else {
            UserTypeGuideHelper.INSTANCE.showUserTypeGuide(appContext);
        }
        return true;
    }

    public boolean tryShowPopup() {
        // Shown only when the current tab equals the popup's location index; request code 2001 is
        // set before showing.
        if (popupEntity == null || !(getContext() instanceof MainActivity)
                || ((MainActivity) getContext()).getTabPosition() != popupEntity.getLocationPos()) {
            return false;
        }
        LogUtils2.debug("sjp", "isShowPopup");
        MainActivity context = (MainActivity) getContext();
        popupEntity.requestCode = 2001;
        activeController.showPopupActive(getContext(), popupEntity);
        return true;
    }

    /**
     * 权限申请/更新/新人红包 放在同一流程
     * 1.权限申请
     * 2.更新
     * 3.新人红包
     */
    @Override
    public void onConfigLoaded(AppConfigInfoEntity config) {
        // Stored before the null check, so a null response leaves configInfo null and a later
        // onConfirm does nothing.
        this.configInfo = config;
        try {
            if (config != null) {
                int gotoTarget = 0;
                // Manual checks skip hotfix, agreement and popups: they only toast "already
                // latest" or show the update dialog when version info is present.
                if (manualCheck) {
                    if (!config.isUpgrade()) {
                        if (showToast) {
                            Toast.makeText(getContext(), BaseApplication.appContext.getString(R.string.string_app_already_newly_toast), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        if (config.getLatestVersionInfo() != null) {
                            showUpdateDialog(config.getLatestVersionInfo(), config.androidWebDownloadUrl);
                        }
                    }
                } else {
                    // When the switch is on, asks the hotfix library to query for and load a new
                    // patch.
                    if (config.isAndroidHotfixSwitch()) {
                        SophixManager.getInstance().queryAndLoadNewPatch();
                    }
                    // popupNewUser and getPopup() may be missing, so each is checked before its
                    // location is set and the later steps still run.
                    newUserBean = config.popupNewUser;
                    // 根据位置设置locationPos
                    if (newUserBean != null) {
                        newUserBean.setLocationPos(getLocationPosition(newUserBean.getLocation()));
                    }
                    popupEntity = config.getPopup();
                    // 根据位置设置locationPos
                    if (popupEntity != null) {
                        popupEntity.setLocationPos(getLocationPosition(popupEntity.getLocation()));
                    }

                    // Agreement comes first whenever the server version is greater than the stored
                    // one, e.g. server 3 and stored 2; onConfirm then resumes the chain. Otherwise
                    // an upgrade shows the update dialog only outside the allowed channels, and
                    // everything else goes to the new-user coupon.
                    if (config.getUserAgreementVerno() > activeController.getUserAgreementFlag(appContext)) {
                        gotoTarget = 0;
                    } else if (config.isUpgrade() && !AppInfo.isAllowedChannel()) {
                        gotoTarget = 1;
                    } else {
                        gotoTarget = 2;
                    }

                    if (0 == gotoTarget) {
                        activeController.showUserAgreement(appContext);
                    } else if (gotoTarget == 1) {
                        showUpdateDialog(config.getLatestVersionInfo(), config.androidWebDownloadUrl);
                    } else if (2 == gotoTarget) {
                        // 新用户弹窗
                        showNewUserCoupon();
                    }
                }


                //活动引导浮窗
                if (config.getFloatingWindow() != null) {
                    // Runs for manual and background checks alike; the location index is set
                    // before the home view is notified.
                    floatEntity = config.getFloatingWindow();
                    floatEntity.setLocationPos(getLocationPosition(floatEntity.getLocation()));
                    notifyFloatView();
                }

                if (config.isUpdateTab()) {
                    checkTabsUpdate(config.getUpdateTime());
                }
                // Stored after the tab check so the next response compares against this one's
                // flag.
                setUpdateTabs(config.isUpdateTab());

                /**
                 * 更新app
                 */
                saveUpdateState(config);

                /**
                 * 更新渠道号审核状态
                 */
                setAppChecked(config.isChecked());

                /**
                 * 支付宝支付开关
                 */
                setAlipayAvailable(config.isAndroidAlipaySwitch());

                /**
                 * 微信支付开关
                 */
                setWxpayAvailable(config.isAndroidWxpaySwitch());
            } else {
                // A null response toasts failure only for a manual check with toasts enabled.
                if (manualCheck && showToast) {
                    Toast.makeText(getContext(), getContext().getString(R.string.string_get_new_app_info_fail_toast), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 后台请求更新
     */
    public void checkUpdateInBackground() {
        // Background check: onConfigLoaded will run the full startup chain, including the
        // agreement and popups.
        if (appUpdateBiz != null) {
            appUpdateBiz.requestAppConfig();
            manualCheck = false;
            showToast = true;
        }
    }

    public void clearDataCache() {
        // Starts a config request on the data-sync helper; it was built with no callback, so
        // nothing is reported back here.
        if (dataSyncBiz != null) {
            dataSyncBiz.requestConfig();
        }
    }

    public void clearVipCache() {
        // Starts a VIP config request; getVipConfig returns whatever the helper has cached.
        if (vipConfigBiz != null) {
            vipConfigBiz.requestVipConfig();
        }
    }

    /**
     * Maps a location name to a tab index: "match" 1, "expert" 2, "digital" 3, "personal" 4; null,
     * empty, "news" and any unknown value give 0.
     */
    public int getLocationPosition(String locationType) {
        if (TextUtils.isEmpty(locationType)) {
            return 0;
        }
        switch (locationType) {
            case "match":
                return 1;
            case "expert":
                return 2;
            case "digital":
                return 3;
            case "personal":
                return 4;
            case "news":
            default:
                return 0;
        }
    }

    public void enableActiveController() {
        // Called from showHomeActivePopup when no popup was shown on the home tab.
        activeController.finishActive(true);
    }


    @Override
    public void onFinish() {
        // Reached when the new-user dialog is not shown or reports finishing, so the home popup is
        // tried next.
        showHomeActivePopup();
    }

    @Override
    public void cancelTask() {
        // Also dismisses every controller dialog and cancels the config and tab requests.
        super.cancelTask();
        if (activeController != null) {
            activeController.dismissAll();
        }
        if (appUpdateBiz != null) {
            appUpdateBiz.cancelTask();
        }
        if (downloadTabsBiz != null) {
            downloadTabsBiz.cancelTask();
        }
    }

    @Override
    public void onConfigFailed() {
        // Toasts for any manual check, including one started with showToast false.
        if (manualCheck) {
            Toast.makeText(getContext(), getContext().getString(R.string.string_get_new_app_info_fail_toast), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCancel() {
        //用户不同意隐私协议则退出APP
        if (appContext != null && appContext instanceof Activity) {
            ((Activity) appContext).finish();
        }
    }
}
