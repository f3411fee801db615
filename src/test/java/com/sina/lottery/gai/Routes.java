package com.sina.lottery.gai;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * Test support for ARouter. ARouter starts once per process and keeps the Application it started
 * with (or, when a test's own Application started it, none of the app's routes); Robolectric makes
 * a new Application for every test in the same process, so a test starts the router again on its
 * own Application with the app's route index, as ClientApplication does. Routes that pass the
 * interceptors open their screen from ARouter's thread pool through the main thread.
 */
public final class Routes {
    private Routes() {
    }

    public static void useTestApplication() throws Exception {
        // ARouter.init does nothing while hasInit is true. Clearing it lets the router start again
        // on this Application.
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.set(null, false);
        // Clears the tables of the previous start, so groups added by an earlier test do not carry
        // over.
        LogisticsCenter.suspend();
        // The index must be written before init, which loads the tables by name from it.
        ClientApplication.writeRouteIndex(RuntimeEnvironment.getApplication());
        ARouter.init(RuntimeEnvironment.getApplication());
        // The interceptors start on ARouter's thread pool; a route must not pass before they are in.
        Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
        Field index = warehouse.getDeclaredField("interceptorsIndex");
        Field interceptors = warehouse.getDeclaredField("interceptors");
        index.setAccessible(true);
        interceptors.setAccessible(true);
        // Waits up to 250 × 20 ms = 5 s until every indexed interceptor is in. After that it goes
        // on regardless.
        for (int i = 0; i < 250 && ((List<?>) interceptors.get(null)).size() < ((Map<?, ?>) index.get(null)).size(); i++) {
            Thread.sleep(20);
        }
    }

    /**
     * The next screen the app starts, waiting up to five seconds for it.
     */
    public static Intent nextStarted() throws InterruptedException {
        // Each round idles the main looper so a posted start can run. 250 × 20 ms = 5 s, then
        // null.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(20);
        }
        return null;
    }
}
