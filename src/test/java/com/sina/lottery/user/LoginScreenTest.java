package com.sina.lottery.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.user.login.onekeylogin.OneKeyLoginActivity;
import com.sina.lottery.user.login.ui.SmsCodeLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The login route: the one-key page asks the carrier SDK for a token and, when the device cannot
 * give one, hands over to SMS-code login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LoginScreenTest {

    @Test
    public void loginRouteFallsBackToSmsCodeLoginWithoutCarrierToken() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/user/login").navigation();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(OneKeyLoginActivity.class.getName(), started.getComponent().getClassName());

        OneKeyLoginActivity activity = Robolectric.buildActivity(OneKeyLoginActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SmsCodeLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
