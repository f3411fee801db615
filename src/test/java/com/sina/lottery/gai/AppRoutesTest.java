/*
 * Checks that paths in the app module's route groups open their screens and that its providers
 * resolve both by path and by interface type. Each test first puts the static session fields into
 * the logged-out state and restarts ARouter on the current Robolectric Application through
 * Routes.useTestApplication. It then reads each started screen back through Routes.nextStarted,
 * which idles the main looper and polls.
 */
package com.sina.lottery.gai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.common.frame.IOpenService;
import com.sina.lottery.common.jsbridge.base.IJscallNative;
import com.sina.lottery.gai.base.ui.WebViewActivity;
import com.sina.lottery.gai.expert.ui.ExpertListActivity;
import com.sina.lottery.gai.jsbridge.JscallNative;
import com.sina.lottery.gai.personal.ui.MyOrderActivity;
import com.sina.lottery.gai.utils.frame.OpenService;
import com.sina.lottery.user.base.UserSessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app module's route groups (app, personal, qt, ...) and providers, loaded from its own Root
 * and Providers tables as the app's start loads them.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRoutesTest {

    @Before
    public void setUp() throws Exception {
        // The session fields are static, so they are reset here and each test starts logged out,
        // whatever an earlier test left behind.
        BaseApplication.sessionToken = null;
        UserSessionManager.loginState = 0;
        // Without this, navigation would go through the router started with an earlier test's
        // Application.
        Routes.useTestApplication();
    }

    @Test
    public void appGroupsOpenTheirScreens() throws Exception {
        // An activity route starts its screen asynchronously, so the intent is read through
        // nextStarted rather than right after navigation().
        ARouter.getInstance().build("/app/webView").withString("urlString", "https://h5.example/").navigation();
        assertEquals(WebViewActivity.class.getName(), Routes.nextStarted().getComponent().getClassName());
        ARouter.getInstance().build("/personal/myOrder").navigation();
        assertEquals(MyOrderActivity.class.getName(), Routes.nextStarted().getComponent().getClassName());
        ARouter.getInstance().build("/qt/expertList").navigation();
        assertEquals(ExpertListActivity.class.getName(), Routes.nextStarted().getComponent().getClassName());
    }

    @Test
    public void appProvidersResolveByPathAndByType() {
        // A provider path returns the provider instance from navigation() itself, so there is no
        // intent to wait for.
        assertTrue(ARouter.getInstance().build("/app/JscallNative").navigation() instanceof JscallNative);
        // Looking up by interface type finds the same implementation class as the path lookup
        // above.
        assertTrue(ARouter.getInstance().navigation(IJscallNative.class) instanceof JscallNative);
        assertTrue(ARouter.getInstance().navigation(IOpenService.class) instanceof OpenService);
    }
}
