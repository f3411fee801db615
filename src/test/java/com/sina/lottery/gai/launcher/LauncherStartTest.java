/*
 * Runs the launcher and main screens under Robolectric with Routes.useTestApplication. Each test
 * checks which screen gets started, what it carries, and what the local API server was asked. The
 * user agreement lives in the MMKV store "sp_active" under key_user_agreement_flag: -1 while unset
 * and 1 once agreed. agreed() writes 1 so a test skips the dialog. idle moves the main looper's
 * clock forward and also sleeps, so both delayed posts such as the countdown and background
 * answers make progress. Started screens are read through Routes.nextStarted and the shadow
 * application.
 */
package com.sina.lottery.gai.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.sina.lottery.base.utils.prefs.MmkvUtils;
import com.sina.lottery.common.bitmap.AdPreferences;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.launcher.entity.LauncherAdBean;
import com.sina.lottery.gai.launcher.handle.LauncherAdBiz;
import com.sina.lottery.gai.lotto.DigitalLotteryFragment;
import com.sina.lottery.gai.main.MainActivity;
import com.sina.lottery.gai.match.SportsLotteryFragment;
import com.sina.lottery.gai.news.HomeFragmentV2;
import com.sina.lottery.gai.personal.PersonalFragment;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.time.Duration;

/**
 * The start: the launcher with its privacy dialog, the splash ad and its fall-backs, and the main
 * screen with its five tabs, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {
    /**
     * LAUNCHER_AD_URL is cut at its first '?' and reduced to its path, so the seeded answer
     * matches whatever query the app appends.
     */
    private static final String LAUNCH_AD = URI.create(ApiUrls.LAUNCHER_AD_URL.split("\\?")[0]).getPath();

    private ApiStandIn server;

    @Before
    public void setUp() throws Exception {
        Routes.useTestApplication();
        server = ApiTestServer.get();
    }

    private static void agreed() {
        // 1 is the value the first test sees written once the agree button is clicked.
        MmkvUtils.putTo(RuntimeEnvironment.getApplication(), "sp_active", "key_user_agreement_flag", 1);
    }

    private static int agreementFlag() {
        // -1 is the default returned when the flag was never written, which is the state before
        // agreeing.
        return (int) MmkvUtils.getValueFrom(RuntimeEnvironment.getApplication(), "sp_active", "key_user_agreement_flag", -1);
    }

    /**
     * Each step runs looper tasks due in the next 20 ms of fake time and waits 20 ms of real time;
     * idle(100) is five steps, and anything under 20 does nothing.
     */
    private static void idle(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /**
     * Fails the test when nothing was started; otherwise checks that the started screen is
     * MainActivity and returns its intent so the test can build that screen with it.
     */
    private static Intent expectMain() throws InterruptedException {
        Intent next = Routes.nextStarted();
        assertNotNull("no screen started", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void firstStartAsksForAgreementThenOpensMainWithItsFiveTabs() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(-1, agreementFlag());
        // nothing is requested before the user agrees
        assertTrue(server.requests().isEmpty());

        TextView agree = dialog.findViewById(R.id.common_dialog_button1_v2);
        assertEquals(launcher.getString(R.string.agree_agreement), agree.getText().toString());
        // Agreeing is what lets requests start and writes the flag checked below.
        agree.performClick();

        // a first start goes straight to the main screen when no launcher picture comes
        Intent main = expectMain();
        // The SOURCE extra marks the main screen as opened from the launcher.
        assertEquals(LauncherActivity.LAUNCHER, main.getStringExtra(LauncherActivity.SOURCE));
        assertEquals(1, agreementFlag());
        assertTrue(launcher.isFinishing());

        // Building MainActivity from the launcher's own intent passes its extras and data into the
        // main screen.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tablayout_fragments);
        assertEquals(5, tabs.getTabCount());
        assertEquals(activity.getString(R.string.main_tab_home), ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.indicator_text)).getText().toString());
        // The three arrays line up by tab position; null marks the match tab, whose fragment is
        // checked by class simple name instead of by class.
        Class<?>[] screens = {HomeFragmentV2.class, null, SportsLotteryFragment.class, DigitalLotteryFragment.class, PersonalFragment.class};
        String[] tags = {"news", "match", "expert", "digital", "personal"};
        for (int i = 0; i < 5; i++) {
            tabs.getTabAt(i).select();
            // 100 ms lets the tab's fragment transaction run before its visibility is checked.
            idle(100);
            assertEquals(i, activity.getTabPosition());
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tags[i]);
            assertNotNull(tags[i], fragment);
            assertTrue(tags[i], fragment.isVisible());
            if (screens[i] != null) {
                assertTrue(tags[i], screens[i].isInstance(fragment));
            } else {
                // the match tab comes through its route
                assertEquals("MatchHomepageFragment", fragment.getClass().getSimpleName());
            }
        }
    }

    @Test
    public void disagreeingClosesTheLauncherAndStartsNothing() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView disagree = dialog.findViewById(R.id.common_dialog_button2_v2);
        assertEquals(View.VISIBLE, disagree.getVisibility());
        disagree.performClick();

        assertTrue(launcher.isFinishing());
        // 500 ms of idling shows that no delayed start fires after the launcher closes on
        // disagreeing.
        idle(500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Disagreeing leaves the flag at its unset value, so the dialog comes back on the next
        // start.
        assertEquals(-1, agreementFlag());
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void aSplashPictureRouteOpensItsTabOnTheMainScreen() throws Exception {
        agreed();
        // The openRoute asks for the main tab with tabId=digital, which the main screen must
        // honour after the click.
        server.put(LAUNCH_AD, "{\"pic\":\"http://127.0.0.1:1/splash.png\",\"openRoute\":\"lottery://app/app/mainTab?tabId=digital\"}");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        View picture = launcher.findViewById(R.id.relative_container);
        // Polls up to 100 times idle(20) until the picture container becomes visible after the ad
        // answer arrives.
        for (int i = 0; i < 100 && picture.getVisibility() != View.VISIBLE; i++) {
            idle(20);
        }
        assertEquals(View.VISIBLE, picture.getVisibility());
        // While the picture shows, the logo view is hidden.
        assertEquals(View.GONE, launcher.findViewById(R.id.logo_view).getVisibility());

        // Clicking the picture starts the main screen with the openRoute as its data string.
        picture.performClick();
        Intent main = expectMain();
        assertEquals("lottery://app/app/mainTab?tabId=digital", main.getDataString());
        // the cancelled countdown does not open the main screen a second time
        idle(300);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        idle(200);
        // tabId=digital selects position 3, the same position the "digital" tag has in the first
        // test's tab order.
        assertEquals(3, activity.getTabPosition());
        assertEquals("digital", activity.getCurrentTag());
        // the tab shows alone: the home tab under it is hidden
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag("news").isVisible());
    }

    @Test
    public void theSplashPictureCountsDownAndCanBeSkipped() throws Exception {
        agreed();
        // Without openRoute, skipping starts the main screen with no data.
        server.put(LAUNCH_AD, "{\"pic\":\"http://127.0.0.1:1/splash.png\"}");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        TextView skip = launcher.findViewById(R.id.skip_text);
        // Waits until the skip label carries its countdown text before reading the first value.
        for (int i = 0; i < 100 && !skip.getText().toString().startsWith("跳过 "); i++) {
            idle(20);
        }
        assertEquals("跳过 3S", skip.getText().toString());

        skip.performClick();
        Intent main = expectMain();
        assertNull(main.getData());
        assertTrue(launcher.isFinishing());
        idle(300);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void withoutAPictureTheSplashAdIsTriedAndItsFailureGoesOnToMain() throws Exception {
        agreed();
        // Nothing has recorded an ad as seen at the start of this test, so the ad counts as
        // expired and is tried.
        assertTrue(AdPreferences.INSTANCE.isAdExpired());
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();

        expectMain();
        // The visible main_layout shows the splash ad was attempted before the main screen was
        // opened.
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.main_layout).getVisibility());
        // the failed ad counts as seen, so the next start within the interval skips it
        assertFalse(AdPreferences.INSTANCE.isAdExpired());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void aRecentlySeenSplashAdIsNotShownAgain() throws Exception {
        agreed();
        AdPreferences.INSTANCE.recordAdSeenTime();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();

        expectMain();
        // The seen time was just recorded, so main_layout stays GONE and the ad is not attempted.
        assertEquals(View.GONE, launcher.findViewById(R.id.main_layout).getVisibility());
    }

    @Test
    public void theLauncherPictureNeedsAPictureAndASuccessStatus() throws Exception {
        // One-element arrays let the anonymous listener change values that the test reads
        // afterwards.
        final LauncherAdBean[] got = new LauncherAdBean[1];
        final int[] failures = new int[1];
        LauncherPicListener listener = new LauncherPicListener() {
            @Override
            public void getPicSuccess(LauncherAdBean picBean) {
                got[0] = picBean;
            }

            @Override
            public void getPicFail() {
                failures[0]++;
            }
        };
        LauncherAdBiz biz = new LauncherAdBiz(RuntimeEnvironment.getApplication(), listener);

        // A picture of only spaces counts as no picture, so failures goes from 0 to 1.
        server.put(LAUNCH_AD, "{\"pic\":\"  \",\"openRoute\":\"lottery://app/app/mainTab\"}");
        biz.requestLauncherAd();
        // Each poll ends as soon as the counter moves, or after 100 steps.
        for (int i = 0; i < 100 && failures[0] == 0; i++) idle(20);
        assertEquals(1, failures[0]);

        // An error status with a message is a failure too, raising failures to 2.
        server.putError(LAUNCH_AD, 1, "no picture");
        biz.requestLauncherAd();
        for (int i = 0; i < 100 && failures[0] == 1; i++) idle(20);
        assertEquals(2, failures[0]);

        // A real picture with a route reaches getPicSuccess, and failures stays at 2, which proves
        // no failure was reported alongside the success.
        server.put(LAUNCH_AD, "{\"pic\":\"http://127.0.0.1:1/a.png\",\"openRoute\":\"lottery://app/app/mainTab\"}");
        biz.requestLauncherAd();
        for (int i = 0; i < 100 && got[0] == null; i++) idle(20);
        assertEquals("http://127.0.0.1:1/a.png", got[0].getPic());
        assertEquals("lottery://app/app/mainTab", got[0].getOpenRoute());
        assertEquals(2, failures[0]);
    }

    @Test
    public void aLauncherPictureAnswerWithoutAStatusCountsAsAFailure() throws Exception {
        final int[] failures = new int[1];
        LauncherAdBiz biz = new LauncherAdBiz(RuntimeEnvironment.getApplication(), new LauncherPicListener() {
            @Override
            public void getPicSuccess(LauncherAdBean picBean) {
            }

            @Override
            public void getPicFail() {
                failures[0]++;
            }
        });
        // putBody writes the raw body: result.data holds a picture but no status, and the test
        // expects that to count as one failure.
        server.putBody(LAUNCH_AD, "{\"result\":{\"data\":{\"pic\":\"http://127.0.0.1:1/a.png\"}}}");
        biz.requestLauncherAd();
        for (int i = 0; i < 100 && failures[0] == 0; i++) idle(20);
        assertEquals(1, failures[0]);
    }
}
