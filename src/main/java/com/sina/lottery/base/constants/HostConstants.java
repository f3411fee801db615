package com.sina.lottery.base.constants;

import android.net.Uri;

/**
 * Hosts of the app's server. The base URL is a setting: the system property "lottery.api.base",
 * read once when this class loads; without it the placeholder host below is used. A run points it
 * at its own server, e.g. -Dlottery.api.base=http://127.0.0.1:8080. Every API and page URL is a
 * path on this base.
 */
public class HostConstants {
    public static final String API_BASE = System.getProperty("lottery.api.base", "https://api.lottery.example");

    /**
     * The base's host without scheme or port, as pages compare it with Uri.getHost() +
     * Uri.getPath().
     */
    public static final String API_HOST = Uri.parse(API_BASE).getHost();

    /**
     * Host + path of the live-draw page, in its two forms; a "/" is appended to a path that ends
     * in neither "/" nor "html" before the comparison.
     */
    public static final String HOST_LOTTERY_LIVE = API_HOST + "/live/index.asp/";
    public static final String HOST_LOTTERY_LIVE2 = API_HOST + "/live/index.aspx/";
    public static final String LOTTERY_LIVE_URL = HOST_LOTTERY_LIVE;
    public static final String LOTTERY_LIVE_URL_ALT = HOST_LOTTERY_LIVE2;

    /**
     * Live-draw web pages of the two lottery kinds (tc sports, fc welfare).
     */
    public static final String TC_LIVE_URL = API_BASE + "/h5/live/tc.html";
    public static final String FC_LIVE_URL = API_BASE + "/h5/live/fc.html";
}
