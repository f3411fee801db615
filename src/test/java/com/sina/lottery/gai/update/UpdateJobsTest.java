/*
 * Covers the in-app update path in two tests. The first serves an app config announcing 9.1.0 with
 * a package URL on the test server and clicks the update row in SettingActivity. It polls until
 * UpdateActivity is started and checks that screen, whose button finishes it and starts
 * UpdateService. The test plays the download manager's part, broadcasts completion and expects a
 * FileProvider install intent, a stopped service and a changed stored id. The second test builds
 * UpdateActivity straight from intents, for a forced update and for no update information.
 */
package com.sina.lottery.gai.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sina.lottery.base.utils.prefs.MmkvUtils;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.personal.ui.SettingActivity;
import com.sina.lottery.gai.update.entity.AppConfigInfoEntity;
import com.sina.lottery.gai.update.service.UpdateService;
import com.sina.lottery.gai.update.ui.UpdateActivity;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Update: the settings screen's check asks the API stand-in for the app config, /app/Update shows
 * the new version, and UpdateService downloads the package and installs it through the
 * FileProvider.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobsTest {
    /**
     * Path of the app config URL without its query string, used as the key for server.put.
     */
    private static final String CONFIG = URI.create(ApiUrls.APP_CONFIG.split("\\?")[0]).getPath();

    /**
     * Server shared through ApiTestServer.get(); each test registers the answers it needs.
     */
    private ApiStandIn server;

    @Before
    public void setUp() throws Exception {
        Routes.useTestApplication();
        server = ApiTestServer.get();
    }

    /**
     * Lets about millis of time pass in 20 ms steps, advancing the main looper and sleeping so
     * background threads progress; integer division drops the remainder, so idle(30) runs one step
     * and idle(10) none.
     */
    private static void idle(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    @Test
    public void checkShowsTheNewVersionAndItsPackageDownloadsAndInstalls() throws Exception {
        // The package lives under the server's base URL; putBody serves it as plain text so the
        // copied file can be compared with PK-package later.
        String apk = server.baseUrl() + "/pkg/app.apk";
        server.putBody("/pkg/app.apk", "PK-package");
        // With this config the update screen is expected to show V9.1.0, list the two upgradeText
        // lines and keep its close button visible.
        server.put(CONFIG, "{\"upgrade\":true,\"latestVersionInfo\":{\"latestVersion\":\"9.1.0\","
                + "\"upgradeType\":\"1\",\"downloadAddr\":\"" + apk + "\",\"upgradeText\":[\"faster\",\"fixes\"]}}");
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.app_settting_update).performClick();

        Intent show = null;
        // Polls up to 150 times for the settings screen's next started activity, because the
        // config answer arrives asynchronously.
        for (int i = 0; i < 150 && show == null; i++) {
            idle(20);
            show = shadowOf(setting).getNextStartedActivity();
        }
        assertNotNull("no update screen", show);
        assertEquals(UpdateActivity.class.getName(), show.getComponent().getClassName());
        // Building UpdateActivity from the intent the settings screen started carries its extras
        // over.
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, show).setup().get();
        assertEquals("V9.1.0", ((TextView) update.findViewById(R.id.text_Verison)).getText().toString());
        assertEquals(2, ((ListView) update.findViewById(R.id.commupdate_listview_list)).getAdapter().getCount());
        assertEquals(View.VISIBLE, update.findViewById(R.id.comm_update_close).getVisibility());

        // Storage permissions and package-install requests are granted before the click, so
        // neither grant is absent when the button starts the download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        update.findViewById(R.id.update_comm_btn).performClick();
        // a non-forced update leaves the download to the service
        assertTrue(update.isFinishing());
        Intent start = shadowOf(update).getNextStartedService();
        assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());

        // startCommand(0, 1) delivers the start intent with flags 0 and start id 1; by then the
        // service is expected to have enqueued exactly one request.
        UpdateService service = Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1).get();
        Context app = RuntimeEnvironment.getApplication();
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager downloads = shadowOf(manager);
        assertEquals(1, downloads.getRequestCount());
        // The service stores the download id under download_apk_id; -1L is the default when
        // nothing is stored, and the cast expects a Long.
        long id = (Long) MmkvUtils.getValueFrom(app, UpdateService.prefsName, "download_apk_id", -1L);
        DownloadManager.Request request = downloads.getRequest(id);
        assertEquals(apk, shadowOf(request).getUri().toString());

        // the download manager's part: fetch the package from the stand-in into the destination
        File target = new File(shadowOf(request).getDestination().getPath());
        // The destination's parent folder may not exist yet in the test file system, so it is
        // created before writing.
        target.getParentFile().mkdirs();
        // Copies the served body into the request's destination, as the real download manager
        // would.
        try (InputStream in = new URL(apk).openStream(); OutputStream out = Files.newOutputStream(target.toPath())) {
            in.transferTo(out);
        }
        // The request is marked successful before the broadcast, so a status query for this id
        // reports success.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Two idle steps of 20 ms give the completion receiver time to run and start the
        // installer.
        idle(40);

        // The installer is read from the application's shadow, since it is started from the
        // application context, not from an activity.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no installer", install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals(app.getPackageName() + ".FileProvider", install.getData().getAuthority());
        // The installer receives a content URI under the FileProvider authority whose last segment
        // is xiaopao_new.apk.
        assertEquals("xiaopao_new.apk", install.getData().getLastPathSegment());
        assertEquals("PK-package", new String(Files.readAllBytes(target.toPath())));
        assertTrue(shadowOf(service).isStoppedBySelf());
        // After the install the stored id no longer equals this download's id.
        assertFalse(MmkvUtils.getValueFrom(app, UpdateService.prefsName, "download_apk_id", -1L).equals(id));
    }

    @Test
    public void aForcedUpdateCannotBeDismissedAndAMissingAddressStartsNothing() throws Exception {
        // Gson fills only latestVersion, so downloadAddr stays null, and the button must then
        // start no service.
        AppConfigInfoEntity.UpdateInfoBean info = new Gson().fromJson("{\"latestVersion\":\"9.2.0\"}", AppConfigInfoEntity.UpdateInfoBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateActivity.class)
                .putExtra(UpdateActivity.UPDATE_INFORMATION, info).putExtra(UpdateActivity.IS_FORCE_UPDATE, true);
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
        assertEquals(View.GONE, update.findViewById(R.id.comm_update_close).getVisibility());
        // onKeyDown returns true for back, meaning the key is consumed and a forced update screen
        // is not left that way.
        assertTrue(update.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        update.findViewById(R.id.update_comm_btn).performClick();
        // The click neither finishes the forced screen nor starts UpdateService.
        assertFalse(update.isFinishing());
        assertNull(shadowOf(update).getNextStartedService());

        // without the update information the screen closes at once
        UpdateActivity empty = Robolectric.buildActivity(UpdateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UpdateActivity.class)).setup().get();
        // An intent without the UPDATE_INFORMATION extra makes the screen finish during setup.
        assertTrue(empty.isFinishing());
    }
}
