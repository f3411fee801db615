package com.dalnerio.core.manager;

/**
 * Stand-in for the dalnerio ad SDK's server clock (com.dalnerio, not served by any registry): with
 * no ad server to sync with, the server time is the device time.
 */
public class TimeManager {
    private static final TimeManager INSTANCE = new TimeManager();

    public static TimeManager getInstance() {
        return INSTANCE;
    }

    public long getServerTime() {
        return System.currentTimeMillis();
    }
}
