package com.sina.lottery.gai.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.vip.ui.TwoVipActivity;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The VIP screen of both memberships (/member/VIP_SPORT_AND_LOTTO): it opens on the lotto page,
 * its tabs switch between the sport and lotto pages, and the close button leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class VipScreensTest {

    @Before
    public void setUp() throws Exception {
        Routes.useTestApplication();
        // The returned server is not kept; this test puts no answers on it.
        ApiTestServer.get();
    }

    @Test
    public void twoVipScreenOpensByItsRouteAndSwitchesPages() throws Exception {
        ARouter.getInstance().build("/member/VIP_SPORT_AND_LOTTO").navigation();
        Intent intent = Routes.nextStarted();
        assertNotNull(intent);
        assertEquals(TwoVipActivity.class.getName(), intent.getComponent().getClassName());

        TwoVipActivity activity = Robolectric.buildActivity(TwoVipActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        // The screen opens on index 1, the lotto page; index 0 is the sport page.
        assertEquals(1, pager.getCurrentItem());

        activity.findViewById(R.id.tvSportVipTitle).performClick();
        // The current item is read only after the main looper has run its pending work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());

        activity.findViewById(R.id.tvLottoVip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());

        activity.findViewById(R.id.ivFinish).performClick();
        assertTrue(activity.isFinishing());
    }
}
