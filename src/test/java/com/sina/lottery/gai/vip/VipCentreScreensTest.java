/*
 * Drives two VIP paths under Robolectric. The expert arrow list is opened through its router route
 * and fed a canned JSON answer registered on ApiTestServer under the list URL's path. The test
 * then polls until the first row is drawn, so it can check the score and the screen that opens on
 * click. The WeChat pay entry is driven directly through onResp, and its result is read back as a
 * sticky Integer on the default EventBus. That sticky event is removed before each check that
 * expects a fresh value, so an earlier answer cannot be read again.
 */
package com.sina.lottery.gai.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.vip.ui.ExpertArrowActivity;
import com.sina.lottery.gai.wxapi.WXPayEntryActivity;
import com.sina.lottery.standin.ApiTestServer;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.URI;

/**
 * The VIP screens opened by their routes against the API stand-in, and the WeChat pay answer.
 */
@RunWith(RobolectricTestRunner.class)
public class VipCentreScreensTest {

    @Before
    public void setUp() throws Exception {
        // Called before any navigation in this class; the tests read the intent each route starts
        // back through Routes.nextStarted.
        Routes.useTestApplication();
        // Gets the shared test server up front; the arrow test registers its answer on this same
        // instance.
        ApiTestServer.get();
    }

    @Test
    public void expertArrowListShowsEachSportsMatchesAndOpensOne() throws Exception {
        // The answer is keyed by path only, so the host in the URL constant plays no part; the two
        // entries differ in sportsType (1 and 2), and the pager is expected to hold two pages.
        ApiTestServer.get().put(URI.create(ApiUrls.URL_EXPERT_ARROW_LIST).getPath(),
                "[{\"matchId\":\"9\",\"sportsType\":\"1\",\"score1\":\"2\",\"score2\":\"1\"},"
                        + "{\"matchId\":\"10\",\"sportsType\":\"2\"}]");
        ARouter.getInstance().build("/member/windvaneList").navigation();
        Intent intent = Routes.nextStarted();
        assertNotNull(intent);
        assertEquals(ExpertArrowActivity.class.getName(), intent.getComponent().getClassName());
        ExpertArrowActivity activity = Robolectric.buildActivity(ExpertArrowActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());

        RecyclerView list = null;
        // Polls up to 300 rounds of 10 ms, about three seconds, idling the main looper each time
        // so the load's callbacks run; it stops once a page's recycler view has items and drawn
        // children.
        for (int i = 0; i < 300; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            list = pager.findViewById(com.sina.lottery.common.R.id.base_recycler_view);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                    && list.getChildCount() > 0) {
                break;
            }
        }
        assertNotNull(list);
        // Only the first entry has scores, and score1 2 and score2 1 are expected joined as "2 :
        // 1".
        TextView score = list.getChildAt(0).findViewById(R.id.scoreText);
        assertEquals("2 : 1", score.getText().toString());
        // Clicking the row starts another screen whose intent carries that row's matchId, 9.
        list.getChildAt(0).performClick();
        Intent detail = Routes.nextStarted();
        assertNotNull(detail);
        assertEquals("9", detail.getStringExtra("matchId"));
    }

    @Test
    public void weChatPayAnswerIsPostedAndTheEntryCloses() {
        // Clears any sticky Integer left by an earlier test, so the first check reads only this
        // answer.
        EventBus.getDefault().removeStickyEvent(Integer.class);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        entry.onResp(paid);
        assertTrue(entry.isFinishing());
        // The posted Integer equals the response's errCode: 0 for ERR_OK here, and -2 for
        // ERR_USER_CANCEL below.
        assertEquals(Integer.valueOf(0), EventBus.getDefault().getStickyEvent(Integer.class));

        // A new entry activity is built for each answer because the previous one has already
        // finished.
        WXPayEntryActivity again = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        again.onResp(cancelled);
        assertTrue(again.isFinishing());
        assertEquals(Integer.valueOf(-2), EventBus.getDefault().getStickyEvent(Integer.class));

        // Another kind of answer is no pay answer: the entry stays open and posts nothing.
        EventBus.getDefault().removeStickyEvent(Integer.class);
        WXPayEntryActivity other = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        other.onResp(new SendAuth.Resp());
        assertFalse(other.isFinishing());
        // The sticky event was removed just before, so null shows that this answer posted nothing.
        assertEquals(null, EventBus.getDefault().getStickyEvent(Integer.class));
    }
}
