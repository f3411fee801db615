/*
 * Loads the VIP config the way app start does, through VipConfigBiz against a JSON answer on
 * ApiTestServer. It then opens the guide by its route and checks that the guide shows that cached
 * config. The config must be cached before navigation, so the test polls getCachedVipConfig first.
 */
package com.sina.lottery.gai.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.update.service.VipConfigBiz;
import com.sina.lottery.gai.vip.ui.VipGuideActivity;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The VIP guide (/member/guide) shows the VIP config that the app's start has loaded from the
 * server (as the launcher asks for it); a logged-out user sees it with the non-member state.
 */
@RunWith(RobolectricTestRunner.class)
public class VipGuideTest {

    @Test
    public void guideShowsTheConfigLoadedAtStart() throws Exception {
        Routes.useTestApplication();
        ApiTestServer.get().put("/api/vip/config", "{\"todayExpertArrowFreeBuyCount\":\"3\",\"arrowSalePrice\":\"18\",\"saveMoney\":\"100\","
                + "\"returnMoney\":\"50\",\"pdtInfos\":[{\"sourcePrice\":\"30\",\"salePrice\":\"25\"}]}");
        // The test reads the result only through getCachedVipConfig, not through a callback.
        VipConfigBiz start = new VipConfigBiz(RuntimeEnvironment.getApplication(), null);
        start.requestVipConfig();
        // Waits at most 300 rounds; each one sleeps 10 ms and advances the main looper by 50 ms so
        // the response callback can run.
        for (int i = 0; i < 300 && start.getCachedVipConfig() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        ARouter.getInstance().build("/member/guide").navigation();
        Intent intent = Routes.nextStarted();
        assertNotNull(intent);
        VipGuideActivity guide = Robolectric.buildActivity(VipGuideActivity.class, intent).setup().get();
        // The expected text carries the config's todayExpertArrowFreeBuyCount, 3, and
        // arrowSalePrice, 18.
        assertEquals("会员专享每日3场(价值18炮弹/场)", ((TextView) guide.findViewById(R.id.expertFreeText)).getText().toString());
        assertEquals("0", guide.getState());
    }
}
