/*
 * Drives one end-to-end launch of the app for a person to look at, not to assert on. Before any
 * test runs, startServer fills an ApiStandIn from a JSON file and points the lottery.api.base
 * property at it. start then resolves the first intent against the manifest and builds it with
 * Robolectric. It then loops: it settles the main looper, accepts the privacy dialog if one is
 * showing, and follows the next started activity, for at most ten hops. The last screen, and any
 * dialog that is still showing, are then printed as text and drawn into one PNG.
 */
package com.sina.lottery.gai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sina.lottery.standin.ApiStandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * README's start command (run only when named: mvn -B test -Dtest=StartApp). Starts the API
 * stand-in server filled from -Dstart.data (default src/test/resources/start/data.json), then
 * starts the app as a phone does: the launcher intent, or with -Dstart.uri a VIEW intent for that
 * URI, each resolved through the manifest. It agrees to the privacy terms when they are asked,
 * follows every screen the app opens, and prints the texts of the screen it reaches and writes a
 * PNG of it to -Dstart.png (default target/start.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class StartApp {
    private static ApiStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start(0);
        String data = System.getProperty("start.data", "src/test/resources/start/data.json");
        server.load(new String(Files.readAllBytes(Paths.get(data)), StandardCharsets.UTF_8));
        // Points the API base at this server before start opens any screen.
        System.setProperty("lottery.api.base", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String uri = System.getProperty("start.uri");
        // A missing or empty start.uri gives a launcher start. BROWSABLE is added to a VIEW
        // intent, as a browser link would add it, so only activities that declare that category
        // can answer it.
        Intent intent = TextUtils.isEmpty(uri)
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Limiting resolution to the app's own package keeps other packages' activities out of the
        // match.
        intent.setPackage(app.getPackageName());
        Activity screen = launch(intent);
        // Ten hops bound a chain of screens that keep starting others; the loop ends early once a
        // round starts nothing.
        for (int hop = 0; hop < 10; hop++) {
            // The first settle lets a dialog appear. The second lets the agree click's effects
            // run, including any screen it starts.
            settle();
            agreeIfAsked();
            settle();
            // getNextStartedActivity removes the intent it returns, so each started screen is
            // followed once.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                break;
            }
            screen = launch(next);
        }
        settle();
        System.out.println("Screen: " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        printTexts(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            printTexts(dialog.getWindow().getDecorView());
        }
        writePng(root, dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null);
    }

    private static Activity launch(Intent intent) throws Exception {
        // A null result means no activity in the manifest matches the intent's action, category
        // and data.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            throw new IllegalStateException("No screen of the app answers " + intent);
        }
        // Making the intent explicit gives the built activity the same component that resolution
        // chose.
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Class<? extends Activity> screen = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        System.out.println("Opens " + info.activityInfo.name + (intent.getData() != null ? " " + intent.getData() : ""));
        // setup() takes the activity through create, start, post-create and resume, and makes it
        // visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Runs the main thread's queue until the app's requests have come back and nothing is left.
     */
    private static void settle() throws InterruptedException {
        // Forty rounds of idle plus 50 ms sleep give about two seconds for background requests to
        // post their results. The final idle runs whatever the last sleep let in.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the privacy dialog's agree button, found by its text.
     */
    private static void agreeIfAsked() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        Application app = RuntimeEnvironment.getApplication();
        // getIdentifier returns 0 when the app has no such string, and then there is nothing to
        // click.
        int id = app.getResources().getIdentifier("agree_agreement", "string", app.getPackageName());
        if (id == 0) {
            return;
        }
        View agree = findByText(dialog.getWindow().getDecorView(), app.getString(id));
        if (agree != null) {
            System.out.println("Agrees: " + app.getString(id));
            agree.performClick();
        }
    }

    private static View findByText(View view, String text) {
        // contentEquals compares by characters, so styled text still matches. The search is
        // depth-first and returns the first match in child order.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void printTexts(View view) {
        // Returning here skips the whole subtree of a hidden view, even children that are
        // themselves marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (!TextUtils.isEmpty(text)) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void writePng(View root, View dialog) throws Exception {
        // The floor of 1 is there because Bitmap.createBitmap rejects a zero width or height, as
        // for a decor view that was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Without the white fill, the PNG would be transparent wherever the screen draws nothing.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        if (dialog != null) {
            // A half-transparent black (alpha 0x80) dims the screen under the dialog, like a
            // dialog's scrim.
            canvas.drawColor(0x80000000);
            // Centres the dialog: a 1080-wide root with a 900-wide dialog shifts it right by 90
            // pixels, and the same is done vertically.
            canvas.translate((root.getWidth() - dialog.getWidth()) / 2f, (root.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        File out = new File(System.getProperty("start.png", "target/start.png"));
        // getAbsoluteFile gives a bare file name a parent directory; mkdirs creates target/ if it
        // is missing.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so Android ignores the quality argument of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("PNG: " + out.getAbsolutePath());
    }
}
