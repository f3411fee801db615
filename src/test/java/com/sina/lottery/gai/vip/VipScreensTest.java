/*
 * Robolectric tests for TwoVipActivity, the screen that holds both memberships. One test opens it
 * by route and checks the page switching from its two titles and the close button. The other shows
 * that once the screen is destroyed, a login broadcast triggers no further /vip/state requests.
 * setUp routes through the test application and touches ApiTestServer before each test.
 */
package com.sina.lottery.gai.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.pay.TestUser;
import com.sina.lottery.gai.vip.ui.TwoVipActivity;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The VIP screen of both memberships (/member/VIP_SPORT_AND_LOTTO): it opens on the lotto page,
 * its tabs switch between the sport and lotto pages, and the close button leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class VipScreensTest {

    @Before
    public void setUp() throws Exception {
        Routes.useTestApplication();
        ApiTestServer.get();
    }

    @Test
    public void twoVipScreenOpensByItsRouteAndSwitchesPages() throws Exception {
        // Navigation goes through ARouter, and Routes.nextStarted returns the intent it launched,
        // so the route path is checked together with the screen.
        ARouter.getInstance().build("/member/VIP_SPORT_AND_LOTTO").navigation();
        Intent intent = Routes.nextStarted();
        assertNotNull(intent);
        assertEquals(TwoVipActivity.class.getName(), intent.getComponent().getClassName());

        TwoVipActivity activity = Robolectric.buildActivity(TwoVipActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        // The screen starts on page 1, the lotto page, not page 0.
        assertEquals(1, pager.getCurrentItem());

        // Each title tap changes the page, and idling the looper lets the change finish before the
        // index is read.
        activity.findViewById(R.id.tvSportVipTitle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());

        activity.findViewById(R.id.tvLottoVip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());

        activity.findViewById(R.id.ivFinish).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Pumps the main looper 30 times with 10 ms real sleeps, about 300 ms, so that any request has
     * time to be sent. It then counts the recorded requests whose text contains /vip/state.
     */
    private static long stateRequests(ApiStandIn server) throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return server.requests().stream().filter(r -> r.contains("/vip/state")).count();
    }

    @Test
    public void aLoginAfterTheScreenIsClosedReloadsNeitherPage() throws Exception {
        LogisticsCenter.suspend();
        TestUser.install(true);
        ApiStandIn server = ApiTestServer.get();
        ActivityController<TwoVipActivity> controller = Robolectric.buildActivity(TwoVipActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Two fragments, the sport and lotto pages, must exist before teardown, or the check below
        // would prove nothing.
        assertEquals(2, controller.get().getSupportFragmentManager().getFragments().size());
        controller.pause().stop().destroy();
        // The baseline is taken after destroy and after pumping, so only requests caused by the
        // broadcast can change the count.
        long asked = stateRequests(server);

        // the sport and lotto pages stopped hearing logins when their views went
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcastSync(new Intent("login_status_changed"));
        // An unchanged count shows that neither page reloaded in response to the broadcast.
        assertEquals(asked, stateRequests(server));
    }
}
