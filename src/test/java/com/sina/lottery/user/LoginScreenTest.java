package com.sina.lottery.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.user.login.onekeylogin.OneKeyLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The login route: the one-key page asks the carrier SDK for a token and, when the device cannot
 * give one, closes and hands over to SMS-code login.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    /**
     * Routes pass the interceptors on ARouter's own threads before the activity starts on the
     * main thread.
     */
    private static Intent nextStarted(Application app) throws InterruptedException {
        Intent intent = shadowOf(app).getNextStartedActivity();
        for (int i = 0; i < 500 && intent == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(app).getNextStartedActivity();
        }
        return intent;
    }

    @Test
    public void loginRouteOpensTheOneKeyPageWhichClosesWithoutACarrierToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/user/login").navigation(app);
        Intent started = nextStarted(app);
        assertEquals(OneKeyLoginActivity.class.getName(), started.getComponent().getClassName());

        OneKeyLoginActivity activity = Robolectric.buildActivity(OneKeyLoginActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The stand-in SDK answers 600008 (not 700000, a cancel), so the page closes and opens
        // SMS-code login.
        assertTrue(activity.isFinishing());
    }
}
