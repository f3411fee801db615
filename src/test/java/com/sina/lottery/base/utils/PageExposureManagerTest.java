/*
 * Puts two 400 px views in a ScrollView on a Robolectric activity and drives PageExposureManager
 * by advancing main-looper time by hand. The top view must be reported only after it has stayed
 * visible long enough, and the lower one only after a scroll brings it into view. The all-exposed
 * and stopped callbacks must then follow in that order.
 */
package com.sina.lottery.base.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PageExposureManagerTest {

    @Test
    public void reportsOnlyViewsOnScreenLongEnoughThenAllAndStops() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScrollView scrollView = new ScrollView(activity);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        View top = new View(activity);
        View below = new View(activity);
        column.addView(top, new LinearLayout.LayoutParams(100, 400));
        column.addView(below, new LinearLayout.LayoutParams(100, 400));
        // The screen is 470 px high, so the view below shows less than half of itself at first.
        scrollView.addView(column);
        activity.setContentView(scrollView);
        ShadowLooper.idleMainLooper();

        List<String> events = new ArrayList<>();
        // LinkedHashMap keeps top before below, and each view's string is the key handed to
        // onViewExposed.
        Map<View, String> views = new LinkedHashMap<>();
        views.put(top, "top");
        views.put(below, "below");
        PageExposureManager manager = new PageExposureManager(scrollView, new PageExposureManager.Config(0.5f, 200L, 50L, false));
        manager.startExposureDetection(views, new PageExposureManager.ExposureListener() {
            @Override
            public void onViewExposed(View view, String key, float ratio) {
                events.add(key);
            }

            @Override
            public void onAllExposed() {
                events.add("all");
            }

            @Override
            public void onDetectionStopped() {
                events.add("stopped");
            }
        });

        // After 100 ms nothing is reported. By 400 ms in total the top view is, while below shows
        // only 470 - 400 = 70 of its 400 px, a ratio of 0.175, under the 0.5 passed to Config.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(0, events.size());
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(List.of("top"), events);

        // ScrollView limits the scroll to 800 - 470 = 330. The visible band 330 to 800 still holds
        // all of below, while top keeps only 70 px.
        scrollView.scrollTo(0, 400);
        // The window tells its observers of the scroll when it draws.
        ReflectionHelpers.callInstanceMethod(scrollView.getViewTreeObserver(), "dispatchOnScrollChanged");
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Once below is reported every view is exposed, so all and stopped follow without any
        // further call from the test.
        assertEquals(List.of("top", "below", "all", "stopped"), events);
    }
}
