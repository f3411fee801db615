/*
 * Tests the number-lottery expert article, the expert page and the live draw screen under
 * Robolectric. Every screen is opened through its ARouter route, and the intent is captured with
 * Routes.nextStarted. Before each test, setUp clears the session token and login state, so any
 * screen that needs a login sees a logged-out user until a test sets a token. Expert answers are
 * keyed by path plus cat1. The video answers are stored raw with putBody under their path, plus
 * video_id for one recording. Tests poll with waitFor until background answers land on the main
 * looper, then check views, player state and the server's request and POST logs.
 */
package com.sina.lottery.lotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.common.api.LotteryUrls;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.lotto.ai.live.LotteryLiveActivity;
import com.sina.lottery.lotto.config.LottoUrls;
import com.sina.lottery.lotto.expert.ui.DigitalExpertArticleDetailActivity;
import com.sina.lottery.lotto.expert.ui.LottoExpertDetailActivity;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;
import com.sina.lottery.user.base.UserSessionManager;
import com.sina.lottery.user.login.onekeylogin.OneKeyLoginActivity;
import com.sina.sinavideo.sdk.PluginManager;
import com.sina.sinavideo.sdk.VDVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * The number-lottery expert article and the live draw opened through their routes, against the API
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LottoExpertDocTest {
    /**
     * Server filled per test with expert, live list and video answers; its requests() and posts()
     * logs are checked after user actions.
     */
    private ApiStandIn server;

    /**
     * Every test begins logged out, because the token and login state are reset here; the live
     * test sets a token itself midway.
     */
    @Before
    public void setUp() throws Exception {
        server = ApiTestServer.get();
        BaseApplication.sessionToken = null;
        UserSessionManager.loginState = 0;
        Routes.useTestApplication();
    }

    /**
     * Key for gateway URLs: the path plus the cat1 value. For example, a URL with path /p and
     * cat1=x gives "/p?cat1=x".
     */
    private static String key(String url) {
        Uri uri = Uri.parse(url);
        return uri.getPath() + "?cat1=" + uri.getQueryParameter("cat1");
    }

    /**
     * Polls for at most ten seconds, running the main looper and sleeping 20 ms between checks. It
     * returns without failing on timeout, and a last idle runs tasks posted by the final check.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * A null view counts as not shown, and only the view's own visibility is read, not its
     * parents'.
     */
    private static boolean shown(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * Opens the article through its route with newsId "n-9" and title "Draw picks". It asserts
     * that the route resolved to the article activity, then runs that intent through create,
     * start, resume and visible.
     */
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
        // Expert info answer with id 9; the follow button and the expert card depend on it
        // arriving.
        server.put(key(LotteryUrls.ExpertUrls.lottoExpertInfoUrl), "{\"expertId\":\"9\",\"name\":\"Expert Nine\"}");
        DigitalExpertArticleDetailActivity activity = open("9");

        View follow = activity.findViewById(R.id.btn_expert_follow);
        // Waiting for the follow button also waits for the expert answer, because the button shows
        // only after it has loaded.
        waitFor(() -> shown(follow));
        assertTrue(shown(activity.findViewById(R.id.rlExpert)));
        assertEquals("Draw picks", ((TextView) activity.findViewById(R.id.doc_detail_title)).getText().toString());

        follow.performClick();
        // The condition never holds, so the looper runs for the full ten seconds, giving a follow
        // request time to reach the server if one were sent.
        waitFor(() -> false);
        // With no session from setUp, tapping follow must leave the gateway path with no POSTs.
        assertTrue(server.posts(Uri.parse(LotteryUrls.gatewayEntry).getPath()).isEmpty());
    }

    @Test
    public void expertInfoErrorHidesTheExpertCard() throws Exception {
        // A 500 error answer for the expert info should hide the whole expert card, leaving it
        // GONE rather than INVISIBLE.
        server.putError(key(LotteryUrls.ExpertUrls.lottoExpertInfoUrl), 500, "fail");
        DigitalExpertArticleDetailActivity activity = open("9");

        View card = activity.findViewById(R.id.rlExpert);
        waitFor(() -> card.getVisibility() == View.GONE);
        assertEquals(View.GONE, card.getVisibility());
    }

    @Test
    public void liveDrawNeedsALoginThenPlaysTheLiveAndTheChosenRecording() throws Exception {
        // Opened with no token, the live route should start the one-key login screen instead of
        // the live screen.
        ARouter.getInstance().build("/lottoExpert/lotteryLive").withString("lotteryType", "tc").navigation();
        assertEquals(OneKeyLoginActivity.class.getName(), Routes.nextStarted().getComponent().getClassName());

        // A logged-in user on an arm64 phone on wifi; the player's plugin is ready.
        BaseApplication.sessionToken = "session";
        // SUPPORTED_ABIS is a static final field, so it is replaced by reflection; the live screen
        // plays video only with arm64 listed.
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[]{"arm64-v8a"});
        Context app = RuntimeEnvironment.getApplication();
        // Wifi is reported as the active, connected network for the player's network check.
        org.robolectric.Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Waits for the video SDK plugin before opening the screen, so playback does not depend on
        // plugin timing.
        PluginManager.waitPlugin();
        waitFor(PluginManager::getIsPluginReady);
        String stream = server.baseUrl() + "/live/draw.m3u8";
        String recording = server.baseUrl() + "/video/monday.mp4";
        // Registers each URL with the shadow MediaPlayer as 60000 ms long with no preparation
        // delay, so the player can prepare both at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(stream)), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(recording)), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // One live item and two recordings (Sunday then Monday); only the items with isLive false
        // go into the recordings list.
        server.put(Uri.parse(LottoUrls.liveAppListUrl).getPath(), "{\"shareUrl\":\"https://share.example/live\",\"items\":["
                + "{\"title\":\"Tonight\",\"liveid\":\"L1\",\"isLive\":true},"
                + "{\"title\":\"Sunday\",\"videoid\":\"V1\",\"isLive\":false},{\"title\":\"Monday\",\"videoid\":\"V2\",\"isLive\":false}]}");
        // The video proxies answer in the video service's own shape, not in the app's envelope.
        server.putBody(Uri.parse(LottoUrls.livePlayInfoUrl).getPath(), "{\"data\":{\"status\":\"ONAIR\",\"server_time\":100,"
                + "\"start_time\":50,\"end_time\":3700,\"streams\":[{\"address\":\"" + stream + "\"}]}}");
        // Only the V2 recording gets a play-info answer, because only Monday, which is V2, is
        // chosen below.
        server.putBody(Uri.parse(LottoUrls.playInfoUrl).getPath() + "?video_id=V2",
                "{\"data\":{\"videos\":[{\"dispatch_result\":{\"url\":\"" + recording + "\"}}]}}");

        ARouter.getInstance().build("/lottoExpert/lotteryLive").withString("lotteryType", "tc").navigation();
        Intent intent = Routes.nextStarted();
        LotteryLiveActivity live = Robolectric.buildActivity(LotteryLiveActivity.class, intent).setup().get();
        VDVideoView player = live.findViewById(R.id.video);
        waitFor(player::getIsPlaying);
        assertTrue(player.getIsPlaying());
        // Index 0 of the player's video list is the live stream taken from the play-info answer.
        assertEquals(stream, player.getListInfo().getVideoList().get(0).mPlayUrl);
        assertTrue(shown(live.findViewById(R.id.rootview)));
        assertEquals(app.getString(R.string.tc_lottery_live_title), ((TextView) live.findViewById(R.id.title)).getText().toString());

        // The recordings are listed below; choosing one plays it in place of the live.
        ListView recordings = live.findViewById(R.id.previous_video_list);
        // Two rows, one for each recording.
        assertEquals(2, recordings.getAdapter().getCount());
        // Position 1 is Monday, so its video_id V2 is the one requested.
        recordings.performItemClick(recordings.getAdapter().getView(1, null, recordings), 1, 1);
        // With the live at index 0, list position 1 appears at index 2 of the player's video list,
        // and the wait also requires playback to restart.
        waitFor(() -> recording.equals(player.getListInfo().getVideoList().get(2).mPlayUrl) && player.getIsPlaying());
        assertEquals(recording, player.getListInfo().getVideoList().get(2).mPlayUrl);
        assertTrue(player.getIsPlaying());
        // Confirms the play-info request carried video_id=V2.
        assertTrue(server.requests().toString().contains("video_id=V2"));

        // Without arm64 the draw opens as a web page instead.
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[]{"x86_64"});
        // The same intent on a device without arm64 leaves the live activity finishing right after
        // setup.
        assertTrue(Robolectric.buildActivity(LotteryLiveActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void expertPageOnAnErrorShowsTheRetryWordAndATapLoadsTheExpert() throws Exception {
        // With a 500 error answer for expert info, the expert page should show its error view.
        server.putError(key(LotteryUrls.ExpertUrls.lottoExpertInfoUrl), 500, "fail");
        ARouter.getInstance().build("/lottoExpert/expertSubject").withString("expertId", "9").navigation();
        LottoExpertDetailActivity activity = Robolectric.buildActivity(LottoExpertDetailActivity.class, Routes.nextStarted()).setup().get();

        // The error view has the retry word and room on the screen, and no expert's follow button stands alone.
        View error = activity.findViewById(R.id.netError);
        // A positive height needs a layout pass, so the wait covers both the visibility change and
        // a layout.
        waitFor(() -> shown(error) && error.getHeight() > 0);
        assertTrue(error.getHeight() > 0);
        // The error view's first child must be a TextView holding common_network_error.
        assertTrue(((android.view.ViewGroup) error).getChildAt(0) instanceof TextView);
        assertEquals(activity.getString(R.string.common_network_error), ((TextView) ((android.view.ViewGroup) error).getChildAt(0)).getText().toString());
        assertTrue(!activity.findViewById(R.id.followButton).isShown());

        // Storing a success answer under the same key replaces the error, so the retry tap loads
        // the expert.
        server.put(key(LotteryUrls.ExpertUrls.lottoExpertInfoUrl), "{\"expertId\":\"9\",\"name\":\"Expert Nine\",\"fansCount\":\"12\"}");
        error.performClick();
        TextView name = activity.findViewById(R.id.tvExpertName);
        // isShown also checks the parents, so the name counts only once its whole branch of views
        // is visible.
        waitFor(() -> name.isShown());
        assertEquals("Expert Nine", name.getText().toString());
        assertTrue(!error.isShown());
    }
}
