/*
 * Watches a set of views on the main thread. startExposureDetection resets all state and registers
 * a scroll listener, and every scroll postpones a single pending check. Each check measures every
 * view's visible height share, starts its timer once the share reaches the minimum, and reports
 * the view when the timer has lasted long enough. Checks repeat only while some view is still
 * timing; otherwise the next scroll triggers one. Unless repeatable, detection stops by itself
 * once all views are reported.
 */
package com.sina.lottery.base.utils;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Tells which views of a scrolling page the user has seen: a view counts as seen once the given
 * part of it stayed on screen for the given time.
 */
public class PageExposureManager {

    public static class Config {
        final float minVisibleRatio;
        final long minExposureMillis;
        final long checkIntervalMillis;
        final boolean repeatable;

        /**
         * @param repeatable whether a view that left the screen is reported again when it comes back
         */
        public Config(float minVisibleRatio, long minExposureMillis, long checkIntervalMillis, boolean repeatable) {
            this.minVisibleRatio = minVisibleRatio;
            this.minExposureMillis = minExposureMillis;
            this.checkIntervalMillis = checkIntervalMillis;
            this.repeatable = repeatable;
        }
    }

    public interface ExposureListener {
        void onViewExposed(@NonNull View view, @NonNull String key, float ratio);

        void onAllExposed();

        void onDetectionStopped();
    }

    private final View scrollView;
    private final Config config;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Insertion-ordered, so within one check views are reported in the order the caller's map
     * iterates.
     */
    private final Map<View, String> targets = new LinkedHashMap<>();
    private final Map<View, Long> visibleSince = new HashMap<>();
    private final Set<View> exposed = new HashSet<>();
    private ExposureListener listener;
    private boolean running;

    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            checkViews();
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            scheduleCheck();
        }
    };

    public PageExposureManager(View scrollView, Config config) {
        this.scrollView = scrollView;
        this.config = config;
    }

    /**
     * Starts watching the views, each under its key; a detection already running is replaced.
     */
    public void startExposureDetection(Map<View, String> views, ExposureListener listener) {
        // Ends a running detection first, which calls the previous listener's onDetectionStopped
        // before the new listener is stored.
        stopDetection();
        targets.clear();
        targets.putAll(views);
        visibleSince.clear();
        exposed.clear();
        this.listener = listener;
        running = true;
        scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        scheduleCheck();
    }

    public void stopDetection() {
        if (!running) {
            return;
        }
        running = false;
        // Removes any pending check, so no callback arrives after onDetectionStopped; checkViews
        // also returns early when not running.
        handler.removeCallbacks(check);
        scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        listener.onDetectionStopped();
    }

    private void scheduleCheck() {
        // Removing before posting keeps at most one check queued. While scrolling goes on, the
        // check keeps moving back and runs one interval after the last scroll.
        handler.removeCallbacks(check);
        handler.postDelayed(check, config.checkIntervalMillis);
    }

    private void checkViews() {
        if (!running) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        boolean waiting = false;
        for (Map.Entry<View, String> entry : targets.entrySet()) {
            View view = entry.getKey();
            float ratio = visibleRatio(view);
            // Dropping below the ratio restarts the view's timer; with repeatable set, the view
            // also becomes reportable again.
            if (ratio < config.minVisibleRatio) {
                visibleSince.remove(view);
                if (config.repeatable) {
                    exposed.remove(view);
                }
                continue;
            }
            if (exposed.contains(view)) {
                continue;
            }
            Long since = visibleSince.get(view);
            if (since == null) {
                visibleSince.put(view, now);
                since = now;
            }
            // Example: with a 200 ms interval, a 500 ms minimum and no scrolling, a view first
            // seen at the check at time t is reported at the check at t+600.
            if (now - since >= config.minExposureMillis) {
                exposed.add(view);
                listener.onViewExposed(view, entry.getValue(), ratio);
            } else {
                waiting = true;
            }
        }
        // An empty map also counts as all exposed, so onAllExposed fires at the first check.
        if (!config.repeatable && exposed.size() == targets.size()) {
            listener.onAllExposed();
            stopDetection();
        } else if (waiting) {
            scheduleCheck();
        }
    }

    private static float visibleRatio(View view) {
        if (!view.isShown() || view.getHeight() == 0) {
            return 0f;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return 0f;
        }
        // Only height counts: a 400 px view with 100 px cut off gives 300/400 = 0.75. A zero
        // height returns 0 above instead of dividing by zero.
        return (float) rect.height() / view.getHeight();
    }
}
