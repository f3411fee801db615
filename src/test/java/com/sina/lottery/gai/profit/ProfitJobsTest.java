package com.sina.lottery.gai.profit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.google.android.material.tabs.TabLayout;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.pay.TestUser;
import com.sina.lottery.gai.profit.detail.ProfitDetailListener;
import com.sina.lottery.gai.profit.detail.ProfitDetailPresenter;
import com.sina.lottery.gai.profit.ui.ProfitListActivity;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Profit: the list screen of a product type and the pay state of a profit detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfitJobsTest {
    private static final String DETAIL = URI.create(ApiUrls.URL_GET_PROFIT_DETAIL_NEW.split("\\?")[0]).getPath();

    private ApiStandIn server;

    @Before
    public void setUp() throws Exception {
        LogisticsCenter.suspend();
        TestUser.install(true);
        server = ApiTestServer.get();
    }

    @Test
    public void profitListOfDoublePicksShowsItsTitleAndThreeTabs() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfitListActivity.class)
                .putExtra("pdtType", "profitDoubleFootball");
        ProfitListActivity activity = Robolectric.buildActivity(ProfitListActivity.class, intent).setup().get();

        assertEquals(activity.getString(R.string.profit_double_title), ((TextView) activity.findViewById(R.id.title)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("On sale", tabs.getTabAt(1).getText().toString());
    }

    private static List<String> load(String pdtId) throws InterruptedException {
        List<String> heard = new ArrayList<>();
        new ProfitDetailPresenter(RuntimeEnvironment.getApplication(), new ProfitDetailListener() {
            @Override
            public void onLoadFailed() {
                heard.add("failed");
            }

            @Override
            public void onPending() {
                heard.add("pending");
            }

            @Override
            public void onPaid() {
                heard.add("paid");
            }
        }).loadProfitDetail(pdtId, "profitPackFootball");
        for (int i = 0; i < 300 && heard.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return heard;
    }

    @Test
    public void profitDetailPayStatusTellsPaidFromPending() throws Exception {
        server.putResult(DETAIL + "?pdtId=A", "{\"payStatus\":1}");
        server.putResult(DETAIL + "?pdtId=B", "{\"payStatus\":2}");
        server.putHttpError(DETAIL + "?pdtId=C", 500);

        assertEquals("[paid]", load("A").toString());
        assertEquals("[pending]", load("B").toString());
        assertEquals("[failed]", load("C").toString());
    }
}
