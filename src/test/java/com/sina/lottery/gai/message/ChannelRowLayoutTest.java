/*
 * Opens the channel list against a stubbed channels answer, measures its rows on a 1080×2280 pixel
 * screen, and checks that the last-message line keeps its full text height inside the row. The
 * test installs a logged-in user, stubs the channel path, builds the activity, and pumps the main
 * looper until the adapter fills. It then lays the list out and reads row 1.
 */
package com.sina.lottery.gai.message;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.pay.TestUser;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The channel list row in the height ChannelListAdapter gives it, measured with real text sizes
 * on a phone-sized screen (its own class: the native graphics sandbox starts its own API
 * stand-in, which cannot share a run with the legacy-graphics tests).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class ChannelRowLayoutTest {
    /**
     * The stub is keyed by path alone, so the query string is cut off before the URI's path is
     * taken.
     */
    private static final String CHANNELS = URI.create(ApiUrls.MESSAGE_CHANNELS.split("\\?")[0]).getPath();

    private ApiStandIn server;

    @Before
    public void setUp() throws Exception {
        LogisticsCenter.suspend();
        server = ApiTestServer.get();
    }

    /**
     * Sleeps 10 ms of real time, so background network threads can answer, then idles the main
     * looper by 100 ms, for up to 300 rounds; if the condition never holds, it returns quietly and
     * the assertions that follow report the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * At xxhdpi, 360dp × 3 = 1080 and 760dp × 3 = 2280 pixels, the full screen; getChildAt takes
     * the child offset by the first visible position, because children exist only for visible
     * rows.
     */
    private static View row(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2280);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    @Test
    public void channelRowHoldsItsLastMessageInTheHeightTheAdapterGivesIt() throws Exception {
        TestUser.install(true);
        // A single channel whose last message is "Hello"; the wait below needs more than one
        // adapter item before row 1 is read.
        server.put(CHANNELS, "[{\"channelId\":\"7\",\"name\":\"Service\",\"count\":0,"
                + "\"lastMsg\":{\"id\":31,\"content\":\"Hello\",\"createTime\":\"2026-12-01 10:00\"}}]");
        ChannelListActivity activity = Robolectric.buildActivity(ChannelListActivity.class).setup().get();
        ListView list = ((com.sina.caitong.widget.footloadinglistview.FootLoadingListView)
                activity.findViewById(R.id.listView)).getRefreshableView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);

        View first = row(list, 1);
        TextView last = first.findViewById(R.id.txtLastMsg);
        // the row squeezes a child that does not fit: its line must keep its whole height
        assertTrue("last message " + last.getTop() + ".." + last.getBottom() + " of " + last.getLayout().getHeight()
                        + " in a row of " + first.getHeight(),
                last.getHeight() >= last.getLayout().getHeight() && last.getBottom() <= first.getHeight());
    }
}
