/*
 * Decides when to open the discount-package dialog on a main page. restoreState reads the page
 * type from a Bundle. tryShowDialog then either shows a package that is already loaded or, at most
 * once per 30 seconds, asks DiscountPackageBiz for the list. onDiscountLoaded picks a package and
 * shows it at once if allowed. A show needs dialogEnabled, a logged-in user and a
 * PaymentReadyCheck that reports not ready, and afterwards the flag stays off until
 * resetDialogState runs while logged out. Shown packages whose autoReceive is "0" are recorded per
 * member id in MMKV, so later selection can skip them.
 */
package com.sina.lottery.gai.pay.handle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.router.service.IUserService;
import com.sina.lottery.base.utils.DateUtil;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.prefs.MmkvUtils;
import com.sina.lottery.common.presenter.CommonPresenter;
import com.sina.lottery.gai.pay.coupon.DiscountPackageCallback;
import com.sina.lottery.gai.pay.coupon.PaymentReadyCheck;
import com.sina.lottery.gai.pay.entity.DiscountPackageEntity;
import com.sina.lottery.gai.pay.ui.DiscountPackageDialog;

import java.util.List;

public class DisCountsDialogPresenter extends CommonPresenter implements DiscountPackageCallback {

    private DiscountPackageBiz biz;
    private PaymentReadyCheck dialogCallback;
    /**
     * The package chosen from the last load but not yet shown. It is cleared after a show or by
     * resetDialogState while logged out.
     */
    private DiscountPackageEntity pendingPackage;
    /**
     * In seconds. It is set after both successful and failed loads, so failures are throttled too.
     * Its start value of 0 lets the first request through.
     */
    private long lastRequestTime;
    private IUserService userService;
    private String fragmentType;
    /**
     * Turns false after any show and also at restore for page type "1". It is set true again only
     * by resetDialogState or setDialogEnabled.
     */
    private boolean dialogEnabled = true;
    public static String FRAGMENT_TYPE_KEY = "main_fragment_type";


    public DisCountsDialogPresenter(Context context, PaymentReadyCheck callback) {
        super(context);
        this.biz = new DiscountPackageBiz(context, this);
        this.dialogCallback = callback;
        this.userService = RouterUtils.getUserService();
    }

    private void saveReceivedFlag(String packageId) {
        if (userService!=null){
            LogUtils2.debug("tkr",userService.getMemberId()+":::::::::"+packageId);
            // Writes true for the same member id and package id pair that isPackageReceived reads
            // back.
            MmkvUtils.putTo(BaseApplication.appContext, userService.getMemberId(), packageId, true);
        }

    }


    private void requestPackage(String fragmentType) {
        if (biz != null) {
            biz.requestPackageList(fragmentType);
        }
    }


    private void showDiscountDialog() {
        if (pendingPackage == null) {
            return;
        }
        // The current page type is stamped on the package before it is handed to the dialog
        // activity.
        pendingPackage.setType(fragmentType);
        Intent intent = new Intent();
        intent.setClass(getContext(), DiscountPackageDialog.class);
        intent.putExtra("key_discount_package_info", pendingPackage);
        getContext().startActivity(intent);
        EventTracker.onEvent(com.sina.lottery.base.BaseApplication.appContext ,"coupondialogue_show");
    }

    /**
     * 根据 主页类型 刷新优惠券信息
     */
    private void tryShowDialog(boolean isPageReady) {
        LogUtils2.debug("dlm", "handleDialogInfo");
        // Returns when the dialog is disabled, when the page reports ready, or when no user is
        // logged in.
        if (!dialogEnabled || isPageReady || !userService.isLoggedIn()) {
            return;
        }
        if (pendingPackage != null) {
            showDiscountDialog();
            dialogEnabled = false;
            // Only packages with autoReceive "0" and a package id are recorded as received. A
            // package with autoReceive "1" can be picked again on every load.
            if (TextUtils.equals("0", pendingPackage.getAutoReceive()) && !TextUtils.isEmpty(pendingPackage.getPackageId())) {
                saveReceivedFlag(pendingPackage.getPackageId());
            }
            // Clearing the package makes the next call fetch a fresh list instead of showing the
            // same one again.
            pendingPackage = null;
        } else if ( !TextUtils.isEmpty(fragmentType)) {
            // For example, with a last request at 100 s, a call at 125 s is blocked because 25 is
            // under 30, while a call at 130 s sends the request.
            if ((DateUtil.currentTimeSeconds() - lastRequestTime) < 30) {
                LogUtils2.debug("dlm", "距离上次请求不足30s，拦截");
                return;
            }
            LogUtils2.debug("dlm", "距离上次请求大于30s，请求");
            requestPackage(fragmentType);
        }
    }
    private boolean isPackageReceived(String packageId) {
        if (userService!=null){
            // The stored value is cast to boolean. It defaults to false when nothing was saved for
            // this member and package.
            return (boolean) MmkvUtils.getAppValue(userService.getMemberId(), packageId, false);
        }
        return false;
    }


    /**
     * Only a logged-out user gets the dialog re-enabled and the pending package dropped, ready for
     * the next login.
     */
    public void resetDialogState() {
        if (userService != null) {
            if (!userService.isLoggedIn()) {
                dialogEnabled = true;
                pendingPackage = null;
            }
        }
    }

    public void restoreState(Bundle bundle) {
        if (bundle != null) {
            fragmentType = bundle.getString(FRAGMENT_TYPE_KEY);
        }
        if (TextUtils.isEmpty(fragmentType)) {
            return;
        }
        // Page type "1" starts disabled and can only be turned on through setDialogEnabled.
        if ("1".equals(fragmentType)) {
            dialogEnabled = false;
        }
    }

    public void setDialogEnabled(boolean turnOnDialog) {
        LogUtils2.debug("dlm", "--setTurnOnDialog");
        // Ignored for every page type except "1". That makes tryShowDialog reachable only on
        // type-"1" pages.
        if (!"1".equals(fragmentType)) {
            return;
        }
        this.dialogEnabled = turnOnDialog;
        if (dialogCallback != null) {
            tryShowDialog(dialogCallback.isReady());
        }
    }

    @Override
    public void onLoadFailed() {
        // Failures stamp the time as well, so a failed load also blocks retries for 30 seconds.
        lastRequestTime = DateUtil.currentTimeSeconds();
    }

    @Override
    public void onDiscountLoaded(List<DiscountPackageEntity> packages) {
        lastRequestTime = DateUtil.currentTimeSeconds();
        LogUtils2.debug("dlm", "" + lastRequestTime);

        if (packages != null && packages.size() > 0) {
            //优先判断自动弹框
            for (DiscountPackageEntity packageInfo : packages) {
                // The first package in list order that is either auto-receive "1" or an unreceived
                // packet wins. In [unreceived packet, auto "1"] the packet is picked. If nothing
                // matches, any earlier pending package is kept.
                if (TextUtils.equals("1", packageInfo.getAutoReceive())) {
                    pendingPackage = packageInfo;
                    break;
                }else if (packageInfo.getIsPacket() != 0 && !isPackageReceived(packageInfo.getPackageId())){
                    pendingPackage = packageInfo;
                    break;
                }
            }
        }
        // The same show conditions as tryShowDialog. The ready flag is read again here because the
        // load finished asynchronously.
        if (dialogCallback != null && dialogEnabled && !dialogCallback.isReady() && userService.isLoggedIn()) {
            if(pendingPackage!=null){
                showDiscountDialog();
                dialogEnabled = false;
                if (TextUtils.equals("0", pendingPackage.getAutoReceive()) && !TextUtils.isEmpty(pendingPackage.getPackageId())) {
                    saveReceivedFlag(pendingPackage.getPackageId());
                }
                pendingPackage = null;
            }
        }
    }

    public void onDialogShown(boolean success) {

    }

    public void onDialogDismissed(boolean success) {

    }
}
