package com.calrizo;

/**
 * Stand-in for the entry of the calrizo ad SDK (com.calrizo, not served by any registry). The SDK
 * is never set up in this build: it has no app id and serves no ads.
 */
public class CalrizoSDK {
    private static final CalrizoSDK INSTANCE = new CalrizoSDK();

    public static CalrizoSDK getInstance() {
        return INSTANCE;
    }

    public String getAppId() {
        return null;
    }
}
