package com.sina.lottery.gai.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.sina.lottery.base.utils.prefs.MmkvUtils;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.message.hadle.GetNewMessageCountBiz;
import com.sina.lottery.gai.message.ui.MessageFlowActivity;
import com.sina.lottery.gai.pay.TestUser;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Messages against the API stand-in: the channel list, a channel's message flow with its mark-read,
 * and the new-message count that the main screen polls.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private static final String CHANNELS = path(ApiUrls.MESSAGE_CHANNELS);
    private static final String MESSAGES = path(ApiUrls.MESSAGE_LIST);
    private static final String READ = path(ApiUrls.MESSAGE_READ);
    private static final String NEW_COUNT = path(ApiUrls.MESSAGE_NEW_COUNT);

    private ApiStandIn server;

    private static String path(String url) {
        return URI.create(url.split("\\?")[0]).getPath();
    }

    @Before
    public void setUp() throws Exception {
        LogisticsCenter.suspend();
        server = ApiTestServer.get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static View row(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    @Test
    public void channelListShowsTheChannelsAndATapOpensTheChannelsMessages() throws Exception {
        TestUser.install(true);
        server.put(CHANNELS, "[{\"channelId\":\"7\",\"name\":\"Service\",\"count\":2,"
                + "\"lastMsg\":{\"id\":31,\"content\":\" Hello \",\"createTime\":\"2026-12-01 10:00\"}}]");

        ChannelListActivity activity = Robolectric.buildActivity(ChannelListActivity.class).setup().get();
        ListView list = ((com.sina.caitong.widget.footloadinglistview.FootLoadingListView)
                activity.findViewById(R.id.listView)).getRefreshableView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);

        // the inner list counts the header row first
        View first = row(list, 1);
        assertEquals("Service", ((TextView) first.findViewById(R.id.txtName)).getText().toString());
        assertEquals("Hello", ((TextView) first.findViewById(R.id.txtLastMsg)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.vDot).getVisibility());

        list.performItemClick(first, 1, 1);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageFlowActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("7", started.getStringExtra(MessageFlowActivity.KEY_CHANNEL_ID));
        // the tap marks the channel read at once: its dot goes
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.vDot).getVisibility());
    }

    @Test
    public void messageFlowListsTheMessagesAndMarksThemReadWhenLeft() throws Exception {
        TestUser.install(true);
        server.put(MESSAGES + "?channelId=7&direction=", "[{\"id\":42,\"content\":\"Newest\",\"createTime\":\"2026-12-01 10:00:05\"},"
                + "{\"id\":40,\"content\":\"Older\"}]");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageFlowActivity.class)
                .putExtra(MessageFlowActivity.KEY_CHANNEL_ID, "7").putExtra(MessageFlowActivity.KEY_CHANNEL_TITLE, "Service");
        ActivityController<MessageFlowActivity> controller = Robolectric.buildActivity(MessageFlowActivity.class, intent).setup();
        MessageFlowActivity activity = controller.get();
        ListView list = ((com.sina.caitong.widget.footloadinglistview.FootLoadingListView)
                activity.findViewById(R.id.message_list)).getRefreshableView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);

        assertEquals("Service", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        View first = row(list, 1);
        assertEquals("Newest", ((TextView) first.findViewById(R.id.txtMessageContent)).getText().toString());
        assertEquals("2026-12-01 10:00", ((TextView) first.findViewById(R.id.txtMsgTime)).getText().toString());

        controller.pause();
        waitFor(() -> !server.posts(READ).isEmpty());
        // read up to the last (oldest) message loaded
        assertEquals("40", server.posts(READ).get(0).get("lastMsgId"));
    }

    @Test
    public void newMessageCountIsKeptForThePersonalTab() throws Exception {
        TestUser.install(true);
        server.put(NEW_COUNT, "{\"count\":5}");
        MmkvUtils.put(RuntimeEnvironment.getApplication(), "new_message_count", 0);

        new GetNewMessageCountBiz(RuntimeEnvironment.getApplication()).fetchNewMessageCount();
        waitFor(() -> (int) MmkvUtils.getValue(RuntimeEnvironment.getApplication(), "new_message_count", 0) == 5);
        assertEquals(5, (int) MmkvUtils.getValue(RuntimeEnvironment.getApplication(), "new_message_count", 0));
    }

    @Test
    public void newMessageCountIsNotAskedForAGuest() throws Exception {
        TestUser.install(false);
        int asked = server.requests().size();

        new GetNewMessageCountBiz(RuntimeEnvironment.getApplication()).fetchNewMessageCount();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asked, server.requests().size());
    }
}
