/*
 * Wraps ARouter so the rest of the app can open pages, fetch service objects and show dialogs by
 * route path or URL. Navigation goes through getRouter(). URL strings are parsed into a Uri and
 * passed to navigateToUri or navigateToUriForResult, which catch routing exceptions and report
 * their cause through EventTracker. The dialog helpers and the pay dialog attach to whichever
 * activity ActivityUtils reports as topmost at call time.
 */
package com.sina.lottery.base.router;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.router.service.IPayDialogBizService;
import com.sina.lottery.base.router.service.IUserService;
import com.sina.lottery.base.utils.LogUtils2;

import java.util.HashMap;
import java.util.Map;

/**
 * 跳转、路由统一处理类。
 */

public class RouterUtils {
    public static ARouter getRouter() {
        return ARouter.getInstance();
    }
    /**
     * Returns whatever ARouter's navigation yields for the path, cast unchecked to T, or null if
     * navigation throws. A wrong type surfaces only where the caller casts or stores the result,
     * as a ClassCastException.
     */
    public static <T> T getServiceByPath(String path) {
       try {
           return (T) getRouter().build(path).navigation();
       } catch (Exception e) {
           LogUtils2.debug("RouterUtils", e.getMessage());
       }
        return null;
    }

    /**
     * Returns null when the route lookup throws.
     */
    public static IUserService getUserService() {
        return (IUserService) getServiceByPath("/user/userService");
    }

    public static IPayDialogBizService getPayDialogService() {
        return (IPayDialogBizService) getServiceByPath("/app/PAY_DIALOG_SERVICE");
    }

    /**
     * 跳转到登录页
     */
    public static void toLogin() {
        navigateToUrl("/user/login");
    }

    /**
     * 足篮专区（会员or专业版）
     */
    public static void openVipSportAndLotto(boolean isVip) {
        String isSportVip = isVip ? "true" : "false";
        // The flag is passed as the string "true" or "false" rather than a boolean extra, so the
        // target has to read it as a String.
        ARouter.getInstance().build("/member/VIP_SPORT_AND_LOTTO").withString("isSportVip", isSportVip).navigation();
    }

    /**
     * Fetches the dialog fragment from the route and toggles it: if it is already added it is
     * dismissed, and otherwise it is shown on the top AppCompatActivity. Any other kind of top
     * activity gets no dialog. It uses the same "GuideNotifyDialog" tag as showNotifyGuide.
     */
    public static void showNotifyExpertDoc() {
        BottomSheetDialogFragment dialog = (BottomSheetDialogFragment) ARouter.getInstance()
            .build("/common/showNotifyExpertDoc")
            .navigation();

        Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();

        if (activity instanceof AppCompatActivity) {
            if (dialog.isAdded()) {
                dialog.dismiss();
            } else {
                dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "GuideNotifyDialog");
            }
        }
    }

    /**
     * 显示通知引导弹窗
     */
    public static void showNotifyGuide() {
        // Same toggle as showNotifyExpertDoc, but for the notify-guide route.
        BottomSheetDialogFragment dialog = (BottomSheetDialogFragment) ARouter.getInstance()
            .build("/common/showNotifyGuide")
            .navigation();

        Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();

        if (activity instanceof AppCompatActivity) {
            if (dialog.isAdded()) {
                dialog.dismiss();
            } else {
                dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "GuideNotifyDialog");
            }
        }
    }

    /**
     * 弹出支付弹窗 默认false
     */
    public static void showPayDialog(String callbackUrl, String params) {
        showPayDialogWithFlag(callbackUrl, params, Boolean.FALSE);
    }

    /**
     * 弹出支付弹窗
     */
    public static void showPayDialogWithFlag(String callbackUrl, String params, Boolean payed) {
        Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();

        // With no foreground activity the call returns silently and no dialog appears.
        if (activity == null) {
            return;
        }

        getPayDialogService().showPayDialog(activity, callbackUrl, params, payed);
    }

    /**
     * 通过 uri 跳转
     */
    public static void navigateToUri(Uri uri) {
        if (uri == null) {
            return;
        }

        try {
            getRouter().build(uri).navigation();
        } catch (Exception e) {
            // The report receives e.getCause(), not e itself.
            EventTracker.reportException(BaseApplication.appContext, e.getCause());
        }
    }

    /**
     * 通过 uri 跳转并期待返回结果
     */
    public static void navigateToUriForResult(Uri uri, int requestCode) {
        if(uri == null) {
            return;
        }
        try {
            // The top activity is the one started for result, so the result is delivered back to
            // that activity.
            Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
            getRouter().build(uri).navigation(activity, requestCode);
        } catch(Exception e) {
            EventTracker.reportException(BaseApplication.appContext, e.getCause());
        }
    }

    /**
     * 通过 URL 页面路由
     */
    public static void navigateToUrl(String url) {
        if(TextUtils.isEmpty(url)) {
            return;
        }

        // Any non-empty string becomes a Uri at this point; routing errors are caught and reported
        // inside navigateToUri.
        Uri uri = Uri.parse(url);
        if(uri == null) {
            return;
        }
        try {
            navigateToUri(uri);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置页面跳转参数
     */
    public static void navigateWithParams(String path, HashMap<String, String> params) {
        // Each map entry becomes a String extra under its key. A null or empty map navigates with
        // no extras.
        Postcard postcard = getPostcard(path);
        if(params != null && params.size() > 0) {
            for(Map.Entry<String,String> entry : params.entrySet()) {
                postcard.withString(entry.getKey(),entry.getValue());
            }
        }
        postcard.navigation();
    }

    /**
     *  通过 URL 页面路由，携带结果返回
     */
    public static void navigateForResult(String url, int requestCode) {
        if(TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        if(uri == null) {
            return;
        }
        try {
            navigateToUriForResult(uri, requestCode);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过 URL 页面路由，携带结果回传
     */
    public static void navigateForResultWithUrl(String url, int requestCode) {
        // Runs the same steps as navigateForResult: it parses the URL to a Uri, then calls
        // navigateToUriForResult.
        if(TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        if(uri == null) {
            return;
        }
        try {
            navigateToUriForResult(uri, requestCode);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a Postcard that has not been sent, so callers can add extras before calling
     * navigation(), as navigateWithParams does.
     */
    public static Postcard getPostcard(String path) {
        return getRouter().build(path);
    }
}
