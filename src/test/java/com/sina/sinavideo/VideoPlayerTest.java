/*
 * Robolectric tests of the player SDK, run on a simulated main looper. `loadPlugin` sets the
 * application context, blocks until the plugin reports ready, then runs the main looper until the
 * core is installed. The playback test registers a fake 3000 ms stream with `ShadowMediaPlayer`,
 * opens it in a `VDVideoView` and checks play, pause and completion. Other tests cover
 * reinstalling a controller after `uninstall` and a stream whose open throws, which should reach
 * the error listener.
 */
package com.sina.sinavideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.sina.sinavideo.dynamicload.DLStaticProxyVDVideoViewController;
import com.sina.sinavideo.sdk.PluginManager;
import com.sina.sinavideo.sdk.PluginStatus;
import com.sina.sinavideo.sdk.VDVideoExtListeners;
import com.sina.sinavideo.sdk.VDVideoView;
import com.sina.sinavideo.sdk.VDVideoViewController;
import com.sina.sinavideo.sdk.data.VDVideoInfo;
import com.sina.sinavideo.sdk.data.VDVideoListInfo;
import com.sina.sinavideo.sdk.utils.VDApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The player SDK loads its plugin from the app's assets, and a video view then plays its list on
 * Android's MediaPlayer and tells its listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    /**
     * Starts the SDK as the app does; the plugin stays loaded for the later tests of this run.
     */
    private static void loadPlugin() {
        // The context is set before `waitPlugin`, since the SDK reads its plugin from the app's
        // assets.
        VDApplication.getInstance().setContext(RuntimeEnvironment.getApplication());
        PluginManager.waitPlugin();
        assertEquals(PluginStatus.Ready, PluginManager.getPluginStatus());
        // the loader thread posts the install to the main thread after it wakes the waiters
        for (int i = 0; i < 100 && !PluginManager.getIsPluginReady(); i++) {
            // Each round advances the simulated main looper by 10 ms, so the wait is bounded at
            // one second of looper time; the assertion below fails if the install task has not run
            // by then.
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
        }
        assertTrue(PluginManager.getIsPluginReady());
    }

    /**
     * The main looper is never idled here, so this shows the proxy can be fetched as soon as
     * `waitPlugin` returns.
     */
    @Test
    public void aCallerWokenByTheLoaderGetsTheCoreBeforeTheMainThreadInstallsIt() {
        VDApplication.getInstance().setContext(RuntimeEnvironment.getApplication());
        PluginManager.waitPlugin();
        // the main looper has not yet run the install task the loader posted
        assertNotNull(PluginManager.getInstance()
                .getDLStaticProxy(DLStaticProxyVDVideoViewController.class));
    }

    @Test
    public void pluginLoadsAndVideoViewPlaysItsListToTheEnd() {
        loadPlugin();
        Context app = RuntimeEnvironment.getApplication();

        String url = "http://127.0.0.1/live/draw.m3u8";
        // `MediaInfo(3000, 0)` gives the stream a 3000 ms duration and no preparation delay, so
        // prepare completes on the first idle.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(url)),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VDVideoView videoView = new VDVideoView(activity);
        activity.setContentView(videoView);
        // This is non-null only because `loadPlugin` ran before the view was built.
        assertNotNull("the plugin core is installed into the view", videoView.getVideoView());

        final List<String> events = new ArrayList<>();
        videoView.setPreparedListener(new VDVideoExtListeners.OnVDVideoPreparedListener() {
            @Override
            public void onVDVideoPrepared(VDVideoInfo info) {
                events.add("prepared " + info.mTitle);
            }
        });
        videoView.setCompletionListener(new VDVideoExtListeners.OnVDVideoCompletionListener() {
            @Override
            public void onVDVideoCompletion(VDVideoInfo info, int status) {
                events.add("completed " + info.mTitle);
            }
        });
        VDVideoListInfo list = new VDVideoListInfo();
        VDVideoInfo info = new VDVideoInfo();
        info.mTitle = "draw";
        info.mPlayUrl = url;
        list.addVideoInfo(info);
        // `open` takes the list, then `play(0)` picks its first entry; the idle lets the shadow
        // player prepare and start.
        videoView.open(activity, list);
        videoView.play(0);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(videoView.getIsPlaying());
        assertSame(info, videoView.getListInfo().getVideoList().get(0));
        // The controller fetched for the same activity must report the same playing state as the
        // view.
        VDVideoViewController controller = VDVideoViewController.getInstance(activity);
        assertTrue(controller.getIsPlaying());

        // Pause and resume advance no looper time, so all 3000 ms of the stream remain afterwards.
        videoView.onPause();
        assertFalse(videoView.getIsPlaying());
        videoView.onResume();
        assertTrue(videoView.getIsPlaying());

        // Four seconds exceed the 3000 ms duration, so completion fires after prepared, giving
        // exactly two events in that order.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        assertEquals("[prepared draw, completed draw]", events.toString());
        assertFalse(videoView.getIsPlaying());

        // an index outside the list plays nothing; a view without its core ignores every call
        videoView.play(5);
        // After `uninstall` the view has no core, so the following `play(0)` leaves it stopped.
        videoView.uninstall();
        videoView.play(0);
        assertFalse(videoView.getIsPlaying());
        // After `uninstall` the view reports an empty list rather than the one opened earlier.
        assertEquals(0, videoView.getListInfo().getVideoList().size());
    }

    @Test
    public void aControllerGivenItsContextAgainAfterUninstallReachesItsCore() {
        loadPlugin();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VDVideoViewController controller = VDVideoViewController.getInstance(activity);
        // The order matters to this test: `uninstall`, then `setContext` with the same activity,
        // then `install`, after which the ext listener must be reachable again.
        controller.uninstall();
        controller.setContext(activity);
        controller.install();
        assertNotNull(controller.getExtListener());
    }

    @Test
    public void aStreamThatCannotOpenReachesTheErrorListener() {
        loadPlugin();
        Context app = RuntimeEnvironment.getApplication();
        String url = "http://127.0.0.1/live/missing.m3u8";
        // `addException` makes setting this data source throw the `IOException`, so the stream
        // never opens.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, Uri.parse(url)), new java.io.IOException("404"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VDVideoView videoView = new VDVideoView(activity);
        final List<String> errors = new ArrayList<>();
        videoView.setErrorListener(new VDVideoExtListeners.OnVDVideoErrorListener() {
            @Override
            public void onVDVideoError(VDVideoInfo info, int what, int extra) {
                errors.add(info.mPlayUrl);
            }
        });
        VDVideoInfo info = new VDVideoInfo();
        info.mPlayUrl = url;
        // This overload opens a single `VDVideoInfo` instead of a list, and `play(0)` then targets
        // it.
        videoView.open(activity, info);
        videoView.play(0);
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one error callback is expected, carrying the failing URL, and nothing starts
        // playing.
        assertEquals(1, errors.size());
        assertFalse(videoView.getIsPlaying());
    }
}
