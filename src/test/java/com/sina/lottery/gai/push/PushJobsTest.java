/*
 * Feeds push payloads to GTPushService and follows each one from the notification it posts to the
 * screen that tapping it opens. setUp routes activity starts through the Routes test application,
 * clears the app config, stores the user-agreement flag as 1 and creates the service. pushAndTap
 * then delivers a payload, expects exactly one notification, replays its content intent into
 * MainActivity and returns the next intent Routes recorded. The last test checks that an empty
 * payload, and a push sent while pushes are off, post nothing.
 */
package com.sina.lottery.gai.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTTransmitMessage;
import com.sina.lottery.base.utils.prefs.MmkvUtils;
import com.sina.lottery.gai.ClientApplication;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.expert.ui.ExpertDetailActivity;
import com.sina.lottery.gai.main.MainActivity;
import com.sina.lottery.hero.ui.HeroDetailV2Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Push: a message's payload reaches GTPushService, PushNotifyHelper posts its notification, and
 * tapping it opens the main screen, which opens the payload's screen through IntentController.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    private GTPushService service;
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        Routes.useTestApplication();
        ClientApplication.appConfig = null;
        // The agreement flag is stored under sp_active before the service is created.
        MmkvUtils.putTo(RuntimeEnvironment.getApplication(), "sp_active", "key_user_agreement_flag", 1);
        service = Robolectric.buildService(GTPushService.class).create().get();
        notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The push arrives, and the tap on its notification opens the main screen. */
    private Intent pushAndTap(String payload) throws Exception {
        // The payload is encoded as UTF-8 and wrapped with fixed message and task ids.
        service.onReceiveMessageData(service, new GTTransmitMessage("m1", "t1", payload.getBytes(StandardCharsets.UTF_8)));
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        // The notification's content intent is read back from its pending intent without sending
        // it.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // Building MainActivity with the tap intent is what starts the payload's screen;
        // Routes.nextStarted returns that start.
        Robolectric.buildActivity(MainActivity.class, tap).setup();
        Intent opened = Routes.nextStarted();
        assertNotNull("nothing opened", opened);
        return opened;
    }

    @Test
    public void anOldTypePushOpensItsScreen() throws Exception {
        // Type 21 with an expertId opens the expert detail screen, and the notification title is
        // the payload's title.
        Intent opened = pushAndTap("{\"type\":21,\"title\":\"Expert\",\"content\":\"a new plan\",\"expertId\":\"e9\",\"desc\":\"Hero\"}");
        assertEquals("Expert", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle().toString());
        assertEquals(ExpertDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("e9", opened.getStringExtra("expertId"));
    }

    @Test
    public void aPushWithARouteOpensTheRoute() throws Exception {
        // The openRoute's query value, expertId=3, arrives as a string extra on the hero detail
        // screen.
        Intent opened = pushAndTap("{\"type\":1,\"title\":\"Hero\",\"openRoute\":\"lottery://app/hero/expertDetail?expertId=3\"}");
        assertEquals(HeroDetailV2Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals("3", opened.getStringExtra("expertId"));
    }

    @Test
    public void noNotificationWhenPushesAreOffOrThePayloadIsEmpty() throws Exception {
        // The empty payload comes first. The second push is sent only after push_notify_status is
        // set to false, and one check covers both.
        service.onReceiveMessageData(service, new GTTransmitMessage("m1", "t1", new byte[0]));
        MmkvUtils.put(RuntimeEnvironment.getApplication(), "push_notify_status", false);
        service.onReceiveMessageData(service, new GTTransmitMessage("m2", "t2", "{\"type\":3,\"newsid\":\"n1\"}".getBytes()));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
