/*
 * Robolectric tests that drive the message screens against a local API server seeded per test.
 * Each test installs a logged-in or guest user and puts canned JSON or an HTTP error under an
 * endpoint path. It then builds the activity and pumps the main looper with waitFor until the
 * asynchronous load lands. Finally it asserts on the views, or on the requests and form posts the
 * server recorded. The path constants are reduced to bare paths so that seeding and lookups use
 * the same keys, and row forces a layout so ListView children exist before a position is read.
 */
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
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Messages against the API stand-in: the channel list, a channel's message flow with its mark-read
 * and delete, and the new-message count that the main screen polls.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * Each URL constant is reduced to its path alone, so seeded responses and recorded posts are
     * keyed the same way whatever host or query string the app's constant carries.
     */
    private static final String CHANNELS = path(ApiUrls.MESSAGE_CHANNELS);
    private static final String MESSAGES = path(ApiUrls.MESSAGE_LIST);
    private static final String READ = path(ApiUrls.MESSAGE_READ);
    private static final String NEW_COUNT = path(ApiUrls.MESSAGE_NEW_COUNT);
    private static final String DELETE = path(ApiUrls.MESSAGE_DELETE);
    private static final String CHANNEL_DELETE = path(ApiUrls.MESSAGE_CHANNEL_DELETE);

    private ApiStandIn server;

    private static String path(String url) {
        return URI.create(url.split("\\?")[0]).getPath();
    }

    @Before
    public void setUp() throws Exception {
        LogisticsCenter.suspend();
        // Every test seeds the paths it reads before building its activity, because the first load
        // starts during setup().
        server = ApiTestServer.get();
    }

    /**
     * Polls up to 300 rounds. Each round sleeps 10 ms of real time, so background request threads
     * can finish, then advances the main looper by 100 ms so their posted callbacks run. On
     * timeout it returns quietly, leaving the assertion that follows to report the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * The list is measured and laid out at an exact 720 by 1280 so its row views exist when read.
     * Child indexes start at the first visible position, so with nothing scrolled, position 1 is
     * child 1.
     */
    private static View row(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    @Test
    public void channelListShowsTheChannelsAndATapOpensTheChannelsMessages() throws Exception {
        // true installs a logged-in user; the guest test below passes false.
        TestUser.install(true);
        // One channel with a count and a last message whose content has spaces around it; the row
        // is expected to show the text trimmed and the unread dot visible.
        server.put(CHANNELS, "[{\"channelId\":\"7\",\"name\":\"Service\",\"count\":2,"
                + "\"lastMsg\":{\"id\":31,\"content\":\" Hello \",\"createTime\":\"2026-12-01 10:00\"}}]");

        ChannelListActivity activity = Robolectric.buildActivity(ChannelListActivity.class).setup().get();
        ListView list = ((com.sina.caitong.widget.footloadinglistview.FootLoadingListView)
                activity.findViewById(R.id.listView)).getRefreshableView();
        // A count above 1 means at least one channel row has arrived past the header.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);

        // the inner list counts the header row first
        View first = row(list, 1);
        assertEquals("Service", ((TextView) first.findViewById(R.id.txtName)).getText().toString());
        assertEquals("Hello", ((TextView) first.findViewById(R.id.txtLastMsg)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.vDot).getVisibility());

        // Runs the list's item listener as a tap on the first channel with position and id 1; the
        // started intent is then read back from the application shadow.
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
        // The key carries the query the app is expected to send on the first load: channelId 7 and
        // an empty direction.
        server.put(MESSAGES + "?channelId=7&direction=", "[{\"id\":42,\"content\":\"Newest\",\"createTime\":\"2026-12-01 10:00:05\"},"
                + "{\"id\":40,\"content\":\"Older\"}]");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageFlowActivity.class)
                .putExtra(MessageFlowActivity.KEY_CHANNEL_ID, "7").putExtra(MessageFlowActivity.KEY_CHANNEL_TITLE, "Service");
        ActivityController<MessageFlowActivity> controller = Robolectric.buildActivity(MessageFlowActivity.class, intent).setup();
        MessageFlowActivity activity = controller.get();
        ListView list = ((com.sina.caitong.widget.footloadinglistview.FootLoadingListView)
                activity.findViewById(R.id.message_list)).getRefreshableView();
        // A count above 2 means both messages are in, past the header row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);

        assertEquals("Service", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        View first = row(list, 1);
        assertEquals("Newest", ((TextView) first.findViewById(R.id.txtMessageContent)).getText().toString());
        // The shown time is expected cut to minutes from the seconds-precision createTime.
        assertEquals("2026-12-01 10:00", ((TextView) first.findViewById(R.id.txtMsgTime)).getText().toString());

        // pause() runs onPause, so the mark-read post checked below comes from leaving the screen,
        // not from loading it.
        controller.pause();
        waitFor(() -> !server.posts(READ).isEmpty());
        // read up to the first (newest) message loaded
        assertEquals("42", server.posts(READ).get(0).get("lastMsgId"));
    }

    @Test
    public void newMessageCountIsKeptForThePersonalTab() throws Exception {
        TestUser.install(true);
        server.put(NEW_COUNT, "{\"count\":5}");
        // The stored count starts at 0, so the wait below ends only once the fetched 5 has been
        // written.
        MmkvUtils.put(RuntimeEnvironment.getApplication(), "new_message_count", 0);

        new GetNewMessageCountBiz(RuntimeEnvironment.getApplication()).fetchNewMessageCount();
        // getValue hands back an Object, hence the cast to int inside the poll.
        waitFor(() -> (int) MmkvUtils.getValue(RuntimeEnvironment.getApplication(), "new_message_count", 0) == 5);
        assertEquals(5, (int) MmkvUtils.getValue(RuntimeEnvironment.getApplication(), "new_message_count", 0));
    }

    @Test
    public void newMessageCountIsNotAskedForAGuest() throws Exception {
        TestUser.install(false);
        // Requests are counted before the call; an unchanged count afterwards shows that no
        // request was made for the guest.
        int asked = server.requests().size();

        new GetNewMessageCountBiz(RuntimeEnvironment.getApplication()).fetchNewMessageCount();
        // idle() runs only what is already queued on the main looper, without the real-time sleeps
        // of waitFor.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asked, server.requests().size());
    }

    @Test
    public void deletingAMessageFromItsLongPressMenuRemovesItAndTellsTheServer() throws Exception {
        TestUser.install(true);
        server.put(MESSAGES + "?channelId=7&direction=", "[{\"id\":42,\"content\":\"Newest\"},{\"id\":40,\"content\":\"Older\"}]");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageFlowActivity.class)
                .putExtra(MessageFlowActivity.KEY_CHANNEL_ID, "7");
        MessageFlowActivity activity = Robolectric.buildActivity(MessageFlowActivity.class, intent).setup().get();
        ListView list = ((com.sina.caitong.widget.footloadinglistview.FootLoadingListView)
                activity.findViewById(R.id.message_list)).getRefreshableView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        // The count before the delete, header included, so the check after it is relative.
        int rows = list.getAdapter().getCount();

        row(list, 1).findViewById(R.id.txtMessageContent).performLongClick();
        // the menu shows above or below the message, each with its own delete button
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // btnDelete is tried first and btnDelete1 is used only when the popup's layout lacks it.
        View delete = menu.findViewById(R.id.btnDelete) != null ? menu.findViewById(R.id.btnDelete) : menu.findViewById(R.id.btnDelete1);
        delete.performClick();

        // The row is expected gone from the adapter at once, before the server post is awaited.
        assertEquals(rows - 1, list.getAdapter().getCount());
        assertEquals("Older", ((TextView) row(list, 1).findViewById(R.id.txtMessageContent)).getText().toString());
        waitFor(() -> !server.posts(DELETE).isEmpty());
        assertEquals("42", server.posts(DELETE).get(0).get("msgId"));
    }

    @Test
    public void deletingAChannelFromItsLongPressMenuRemovesItAndTellsTheServer() throws Exception {
        TestUser.install(true);
        server.put(CHANNELS, "[{\"channelId\":\"7\",\"name\":\"Service\",\"lastMsg\":{\"id\":31}},"
                + "{\"channelId\":\"8\",\"name\":\"Experts\",\"lastMsg\":{\"id\":32}}]");

        ChannelListActivity activity = Robolectric.buildActivity(ChannelListActivity.class).setup().get();
        ListView list = ((com.sina.caitong.widget.footloadinglistview.FootLoadingListView)
                activity.findViewById(R.id.listView)).getRefreshableView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        int rows = list.getAdapter().getCount();

        // The long-click listener is called directly, with position and id 1 for the first
        // channel.
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, 1), 1, 1);
        // the menu: mark read, then delete
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.menu_dialog_list);
        // Position 1 in the dialog's list is the delete entry, after mark read at position 0.
        menu.performItemClick(null, 1, 1);

        assertEquals(rows - 1, list.getAdapter().getCount());
        assertEquals("Experts", ((TextView) row(list, 1).findViewById(R.id.txtName)).getText().toString());
        waitFor(() -> !server.posts(CHANNEL_DELETE).isEmpty());
        assertEquals("7", server.posts(CHANNEL_DELETE).get(0).get("channelId"));
    }

    @Test
    public void channelListShowsTheErrorViewWhenTheServerFails() throws Exception {
        TestUser.install(true);
        // A 500 on the channel list path is what should bring up the error view.
        server.putHttpError(CHANNELS, 500);

        ChannelListActivity activity = Robolectric.buildActivity(ChannelListActivity.class).setup().get();
        View error = activity.findViewById(R.id.errorView);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, error.getVisibility());
    }

    @Test
    public void messageFlowShowsTheErrorViewWhenTheServerFails() throws Exception {
        TestUser.install(true);
        // The error is seeded under the same path and query the first load uses, so that load
        // fails.
        server.putHttpError(MESSAGES + "?channelId=7&direction=", 500);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageFlowActivity.class)
                .putExtra(MessageFlowActivity.KEY_CHANNEL_ID, "7");
        MessageFlowActivity activity = Robolectric.buildActivity(MessageFlowActivity.class, intent).setup().get();
        View error = activity.findViewById(R.id.error_view);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, error.getVisibility());
    }
}
