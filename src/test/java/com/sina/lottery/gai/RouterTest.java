/*
 * Exercises ARouter as the app sets it up, across every kind of target: a provider fetched through
 * RouterUtils, a fragment route, an activity route, a route whose extra flags it as needing login,
 * and an unknown URI. The two login tests differ only in BaseApplication.sessionToken. A null
 * token is sent on to OneKeyLoginActivity, while a set token reaches the route's own screen. An
 * unknown path ends in a toast that carries the URI's toastContent query value.
 */
package com.sina.lottery.gai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.common.share.ShareActivity;
import com.sina.lottery.common.ui.NotificationGuideDialogFragment;
import com.sina.lottery.user.base.UserService;
import com.sina.lottery.user.base.UserSessionManager;
import com.sina.lottery.user.login.onekeylogin.OneKeyLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * ARouter as the app's start sets it up: the route tables load by name, and a path opens its
 * screen, returns its fragment or its provider; the interceptor and the degrade service join in.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @Before
    public void setUp() throws Exception {
        // Static session state is reset so the login tests start from the logged-out case.
        BaseApplication.sessionToken = null;
        UserSessionManager.loginState = 0;
        Routes.useTestApplication();
    }

    @Test
    public void routesOfEachKindResolve() throws Exception {
        assertTrue(RouterUtils.getUserService() instanceof UserService);
        // A fragment route returns a new fragment instance from navigation() instead of starting a
        // screen.
        assertTrue(ARouter.getInstance().build("/common/showNotifyGuide").navigation() instanceof NotificationGuideDialogFragment);
        ARouter.getInstance().build("/common/share").navigation();
        assertEquals(ShareActivity.class.getName(), Routes.nextStarted().getComponent().getClassName());
    }

    /**
     * A route marked as needing login (extra 1, as /lottoExpert/lotteryLive is).
     */
    private static void navigateToLoginRoute() {
        // The group is added at runtime so the test controls the extras value; the group name
        // "needsLogin" matches the path's first segment, and the last two arguments are priority
        // -1 and extra 1.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/needsLogin/share",
                RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/needslogin/share", "needsLogin", null, -1, 1)));
        // The navigation is made without a context, so the router starts the screen from the
        // Application.
        ARouter.getInstance().build("/needsLogin/share").navigation();
    }

    @Test
    public void loginRouteSendsLoggedOutUserToLogin() throws Exception {
        navigateToLoginRoute();
        assertEquals(OneKeyLoginActivity.class.getName(), Routes.nextStarted().getComponent().getClassName());
    }

    @Test
    public void loginRouteOpensForLoggedInUser() throws Exception {
        // Any non-null token lets the interceptor pass the route through to ShareActivity.
        BaseApplication.sessionToken = "session";
        navigateToLoginRoute();
        assertEquals(ShareActivity.class.getName(), Routes.nextStarted().getComponent().getClassName());
    }

    @Test
    public void unknownPathDegradesToItsMessage() {
        // ARouter takes /nothing/here as the path; no group matches it, so the degrade service
        // shows the toastContent query value, read back through ShadowToast.
        ARouter.getInstance().build(Uri.parse("lottery://app/nothing/here?toastContent=later")).navigation();
        assertEquals("later", ShadowToast.getTextOfLatestToast());
    }
}
