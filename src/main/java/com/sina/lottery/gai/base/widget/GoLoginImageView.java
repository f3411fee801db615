package com.sina.lottery.gai.base.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The main screen's go-login banner image; a click within a second of the last one is ignored.
 */
public class GoLoginImageView extends SimpleDraweeView {
    /**
     * In milliseconds, on the elapsedRealtime clock, which does not jump when the wall clock
     * changes.
     */
    private static final long MIN_CLICK_INTERVAL = 1000;
    private long lastClickTime;

    public GoLoginImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call this once per click. The time is recorded even for ignored clicks, so taps at t, t+600
     * and t+1200 ms all count from the previous tap, and both later taps are ignored.
     */
    public boolean shouldIgnoreClick() {
        long now = SystemClock.elapsedRealtime();
        boolean ignore = now - lastClickTime < MIN_CLICK_INTERVAL;
        lastClickTime = now;
        return ignore;
    }
}
