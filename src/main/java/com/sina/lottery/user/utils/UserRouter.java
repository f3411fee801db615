package com.sina.lottery.user.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.user.api.UserApiConfig;
import com.sina.lottery.user.login.ThirdAuthActivity;
import com.sina.lottery.user.register.bindphone.BindPhoneNumActivity;

/**
 * Opens the login and account screens of the user module by their routes.
 */
public class UserRouter {

    public static void navigateToLogin() {
        ARouter.getInstance().build("/user/login").navigation();
    }

    public static void toLogin() {
        navigateToLogin();
    }

    /**
     * After a password reset the session is gone, so the user signs in again.
     */
    public static void toLoginAfterReset() {
        navigateToLogin();
    }

    /**
     * The one-key login page.
     */
    public static void navigateToQuickLogin() {
        navigateToLogin();
    }

    public static void navigateToUserInfoSetting() {
        ARouter.getInstance().build("/user/userInfoSetting").navigation();
    }

    public static void navigateToModifyNickName(Activity activity, int requestCode) {
        // The result comes back to the given activity's onActivityResult under requestCode.
        ARouter.getInstance().build("/user/modifyNickName").navigation(activity, requestCode);
    }

    public static void navigateToModifyPhone() {
        ARouter.getInstance().build("/user/modifyPhoneNum").navigation();
    }

    public static void navigateToAccountQuestion() {
        ARouter.getInstance().build("/user/accountQuestion").navigation();
    }

    public static void toForgetPassword() {
        ARouter.getInstance().build("/user/setLoginPassword").navigation();
    }

    /**
     * thirdType is the third-party type the login returned ("weixin" or "weibo").
     */
    public static void navigateToBindPhone(String thirdType) {
        // The type is passed on as given. A null one reaches the screen as a missing extra.
        ARouter.getInstance().build("/user/bindPhoneNum")
                .withString(BindPhoneNumActivity.EXTRA_PARAM_THIRD_TYPE, thirdType)
                .navigation();
    }

    /**
     * Opens the authorization screen for a result; authType "1" is WeChat, "2" is Weibo. The
     * result carries "thirdType".
     */
    public static void navigateToThirdAuth(Context context, int requestCode, String authType) {
        Intent intent = new Intent(context, ThirdAuthActivity.class);
        intent.putExtra(ThirdAuthActivity.KEY_THIRD_TYPE, authType);
        // Only an Activity can receive the result. Any other context starts the screen in a new
        // task, and the result is lost.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void navigateToUserAgreement() {
        ARouter.getInstance().build("/user/userAgreement").navigation();
    }

    /**
     * The privacy policy opens in the app's web page, like the agreement links of the one-key
     * login page.
     */
    public static void navigateToUserPrivateAgreement() {
        Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        // With no screen on top there is nothing to start from, so the request is dropped
        // silently.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("com.sina.lottery.gai.open.web");
        intent.putExtra("urlString", UserApiConfig.protocolUrl);
        intent.putExtra("title", "隐私协议");
        // setPackage keeps the action from resolving to another app.
        intent.setPackage(activity.getPackageName());
        // startActivity throws when nothing handles the intent, so that case is skipped.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
