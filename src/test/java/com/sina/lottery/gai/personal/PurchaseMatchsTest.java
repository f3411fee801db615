/*
 * Opens the bought-matches screen for a logged-in test user, after putting one not-started match
 * under the status=1, page 1 query, and checks the first row's league and teams. The rows live in
 * a FootLoadingListView, so the test polls its inner ListView until the adapter has rows. It then
 * builds row 0 straight from the adapter, without a layout pass.
 */
package com.sina.lottery.gai.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.sina.caitong.widget.footloadinglistview.FootLoadingListView;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.pay.TestUser;
import com.sina.lottery.gai.personal.ui.PurchaseMatchsActivity;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.time.Duration;

/**
 * My bought matches: the not-started tab lists the matches the user bought.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseMatchsTest {
    private static final String PURCHASED = URI.create(ApiUrls.Path.purchaseMatchList.split("\\?")[0]).getPath();

    private ApiStandIn server;

    @Before
    public void setUp() throws Exception {
        LogisticsCenter.suspend();
        TestUser.install(true);
        server = ApiTestServer.get();
    }

    @Test
    public void notStartedTabListsTheBoughtMatches() throws Exception {
        // This response is put with putResult rather than put, and both scores are empty strings.
        server.putResult(PURCHASED + "?status=1&page=1", "{\"total\":1,\"data\":[{\"matchId\":\"m1\",\"LeagueTitle\":\"Premier League\","
                + "\"Team1Name\":\"Leeds\",\"Team2Name\":\"Hull\",\"Score1\":\"\",\"Score2\":\"\",\"status_cn\":\"Not started\",\"matchDate\":\"12-14 20:00\"}]}");
        PurchaseMatchsActivity activity = Robolectric.buildActivity(PurchaseMatchsActivity.class).setup().get();

        FootLoadingListView list = activity.findViewById(R.id.base_list_view);
        ListView rows = list.getRefreshableView();
        // Each round sleeps 10 ms and pumps 100 ms of looper time, for at most 300 rounds.
        for (int i = 0; i < 300 && (rows.getAdapter() == null || rows.getAdapter().getCount() == 0); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // A ListView with header or footer views wraps its adapter in a HeaderViewListAdapter.
        // Unwrapping it makes position 0 the first match rather than a header.
        ListAdapter adapter = rows.getAdapter() instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter() : rows.getAdapter();
        View row = adapter.getView(0, null, rows);

        assertEquals(activity.getString(R.string.purchase_matchs_title), ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("Premier League", ((TextView) row.findViewById(R.id.tv_purchase_league)).getText().toString());
        // The two team names are joined by a colon with two spaces on each side.
        assertEquals("Leeds  :  Hull", ((TextView) row.findViewById(R.id.tv_purchase_teams)).getText().toString());
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
