package com.sina.lottery.lotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.common.api.LotteryUrls;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.lotto.expert.ui.DigitalExpertArticleDetailActivity;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * The number-lottery expert article opened through its route, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LottoExpertDocTest {
    private ApiStandIn server;

    @Before
    public void setUp() throws Exception {
        server = ApiTestServer.get();
        Routes.useTestApplication();
    }

    private static String key(String url) {
        Uri uri = Uri.parse(url);
        return uri.getPath() + "?cat1=" + uri.getQueryParameter("cat1");
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    private static boolean shown(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    private DigitalExpertArticleDetailActivity open(String expertId) throws Exception {
        ARouter.getInstance().build("/lottoExpert/docDetail").withString("expertId", expertId)
                .withString("newsId", "n-9").withString("title", "Draw picks").navigation();
        Intent intent = Routes.nextStarted();
        assertNotNull(intent);
        assertEquals(DigitalExpertArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DigitalExpertArticleDetailActivity.class, intent).setup().get();
    }

    @Test
    public void docShowsItsExpertAndALoggedOutFollowSendsNothing() throws Exception {
        server.put(key(LotteryUrls.ExpertUrls.lottoExpertInfoUrl), "{\"expertId\":\"9\",\"name\":\"Expert Nine\"}");
        DigitalExpertArticleDetailActivity activity = open("9");

        View follow = activity.findViewById(R.id.btn_expert_follow);
        waitFor(() -> shown(follow));
        assertTrue(shown(activity.findViewById(R.id.rlExpert)));
        assertEquals("Draw picks", ((TextView) activity.findViewById(R.id.doc_detail_title)).getText().toString());

        follow.performClick();
        waitFor(() -> false);
        assertTrue(server.posts(Uri.parse(LotteryUrls.gatewayEntry).getPath()).isEmpty());
    }

    @Test
    public void expertInfoErrorHidesTheExpertCard() throws Exception {
        server.putError(key(LotteryUrls.ExpertUrls.lottoExpertInfoUrl), 500, "fail");
        DigitalExpertArticleDetailActivity activity = open("9");

        View card = activity.findViewById(R.id.rlExpert);
        waitFor(() -> card.getVisibility() == View.GONE);
        assertEquals(View.GONE, card.getVisibility());
    }
}
