/*
 * Shared base for one-key-login authorization pages. It holds the activity, that activity's
 * application context and the UMVerifyHelper, and offers a factory that picks the page class by
 * style.
 */
package com.sina.lottery.user.login.onekeylogin;

import android.app.Activity;
import android.content.Context;

import com.umeng.umverify.UMVerifyHelper;

public abstract class BaseAuthPage implements AuthPageController {
    public Activity activity;
    public Context context;
    public UMVerifyHelper verifyHelper;

    public BaseAuthPage(Activity activity, UMVerifyHelper verifyHelper) {
        this.activity = activity;
        // The application context is kept for resource lookups, and the activity itself for
        // finishing and starting activities.
        this.context = activity.getApplicationContext();
        this.verifyHelper = verifyHelper;
    }

    public static AuthPageController create(AuthPageStyle style, Activity activity, UMVerifyHelper verifyHelper) {
        AuthPageController authPage = null;
        switch (style) {
            case CUSTOM_PIC:
                authPage = new CustomPicAuthPage(activity, verifyHelper);
                break;
            default:
                break;
        }


        return authPage;
    }

    @Override
    public void onResume () {

    }

    @Override
    public void release() {
        verifyHelper.releasePreLoginResultListener();
        verifyHelper.setAuthListener(null);
        verifyHelper.setUIClickListener(null);
        verifyHelper.removeAuthRegisterViewConfig();
        verifyHelper.removeAuthRegisterXmlConfig();
    }

}
