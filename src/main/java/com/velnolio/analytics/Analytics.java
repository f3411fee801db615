/*
 * Forwards each event unchanged to EventTracker's matching static method, with no attributes, one
 * key and value, or a map of parameters.
 */
package com.velnolio.analytics;

import android.content.Context;

import java.util.Map;

import com.sina.lottery.base.report.EventTracker;

/**
 * Event statistics, reported through the app's EventTracker.
 */
public class Analytics {

    public static void onEvent(Context context, String eventId) {
        EventTracker.onEvent(context, eventId);
    }

    /**
     * A single attribute goes through the four-argument EventTracker.onEvent rather than a map.
     */
    public static void onEventWithAttribute(Context context, String eventId, String key, String value) {
        EventTracker.onEvent(context, eventId, key, value);
    }

    public static void onEventWithParams(Context context, String eventId, Map<String, String> params) {
        EventTracker.onEventWithMap(context, eventId, params);
    }
}
