/*
 * Robolectric test of SingleClickListener. It clicks two views that share one listener and checks
 * which clicks reach onSingleClick.
 */
package com.dalnerio.biz.listener;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The click guard lets a repeat click on the same view through only after 500 ms, and a click on
 * another view at once.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleClickListenerTest {
    private int clicks;

    @Test
    public void dropsQuickRepeatsOnTheSameView() throws InterruptedException {
        View first = new View(RuntimeEnvironment.getApplication());
        first.setId(1);
        View second = new View(RuntimeEnvironment.getApplication());
        second.setId(2);
        // A single listener instance serves both views, so the click on second right after first
        // still counting shows the guard is kept per view, not globally.
        SingleClickListener listener = new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                clicks++;
            }
        };
        first.setOnClickListener(listener);
        second.setOnClickListener(listener);

        first.performClick();
        first.performClick();
        assertEquals(1, clicks);

        second.performClick();
        assertEquals(2, clicks);

        // A real sleep of 550 ms passes the 500 ms window, so the repeat on second becomes the
        // third counted click.
        Thread.sleep(550);
        second.performClick();
        assertEquals(3, clicks);
    }
}
