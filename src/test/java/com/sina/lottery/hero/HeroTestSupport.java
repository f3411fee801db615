package com.sina.lottery.hero;

import android.net.Uri;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * Keys of the API stand-in for the hero URLs, and waiting for the app's background requests.
 */
final class HeroTestSupport {
    private HeroTestSupport() {
    }

    /**
     * The stand-in key of a URL: its path, with its cat1 parameter when it has one.
     */
    static String key(String url) {
        Uri uri = Uri.parse(url);
        String cat1 = uri.getQueryParameter("cat1");
        return cat1 == null ? uri.getPath() : uri.getPath() + "?cat1=" + cat1;
    }

    /**
     * Polls for up to 10 s, draining the main looper every 20 ms so posted callbacks run. It
     * returns on timeout without failing, so callers assert afterwards.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }
}
