/*
 * Checks the promotion popup from config to route. setUp clears the cached app config and stores
 * the agreement flag in MMKV. The test server then returns an app config whose popup has a
 * picture, a close button and a route. MainActivity is built and its main looper is polled until
 * the latest dialog is an ActiveDialog. Clicking the picture must dismiss the dialog and start the
 * hero detail screen with the route's expertId as an extra, while the main screen stays open.
 */
package com.sina.lottery.gai.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sina.lottery.base.utils.prefs.MmkvUtils;
import com.sina.lottery.gai.ClientApplication;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.main.MainActivity;
import com.sina.lottery.gai.update.ui.ActiveDialog;
import com.sina.lottery.hero.ui.HeroDetailV2Activity;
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
 * The promotion dialog: the app config of the API stand-in carries a popup, the main screen shows
 * it on its home tab through ActiveController, and a tap on the picture opens its route.
 */
@RunWith(RobolectricTestRunner.class)
public class ActiveDialogTest {
    private static final String CONFIG = URI.create(ApiUrls.APP_CONFIG.split("\\?")[0]).getPath();

    @Before
    public void setUp() throws Exception {
        Routes.useTestApplication();
        // Clears the static appConfig, which an earlier test in the same JVM may have set, so this
        // test's served config is the one used.
        ClientApplication.appConfig = null;
        // Stores the agreement flag as 1 in the sp_active store before MainActivity is built.
        MmkvUtils.putTo(RuntimeEnvironment.getApplication(), "sp_active", "key_user_agreement_flag", 1);
    }

    @Test
    public void theHomePopupShowsAndItsPictureOpensItsRoute() throws Exception {
        // Here popupNewUser has androidFlag 0, while popup has androidFlag true and ifCloseBtn
        // "1"; the assertions expect androidOpenRoute, not androidUrl, to be opened.
        ApiTestServer.get().put(CONFIG, "{\"popupNewUser\":{\"androidFlag\":0},"
                + "\"popup\":{\"title\":\"promo\",\"pic\":\"http://127.0.0.1:1/p.png\",\"style\":\"2\",\"androidFlag\":true,"
                + "\"ifCloseBtn\":\"1\",\"width\":\"620\",\"height\":\"420\",\"androidUrl\":\"https://h5.example/promo\","
                + "\"androidOpenRoute\":\"lottery://app/hero/expertDetail?expertId=5\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = null;
        // Polls up to 150 rounds of 20 ms looper time plus 20 ms real sleep, about 3 s in all, so
        // the background config request can answer and post the dialog; the loop ends as soon as
        // the latest dialog is an ActiveDialog.
        for (int i = 0; i < 150 && !(dialog instanceof ActiveDialog); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            dialog = ShadowDialog.getLatestDialog();
        }
        assertTrue("no promotion dialog", dialog instanceof ActiveDialog);
        assertTrue(dialog.isShowing());
        // a popup with a close button stays open on an outside tap
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.close_button).getVisibility());

        // The one click must both dismiss the dialog and start the route; Routes.nextStarted hands
        // back the intent the router started.
        dialog.findViewById(R.id.image).performClick();
        assertFalse(dialog.isShowing());
        Intent opened = Routes.nextStarted();
        assertNotNull(opened);
        assertEquals(HeroDetailV2Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals("5", opened.getStringExtra("expertId"));
        assertFalse(main.isFinishing());
    }
}
