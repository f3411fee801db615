package com.sina.sinavideo.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of the player SDK by name, kept until the plugin core takes them.
 */
public class VDVideoConfig {

    /**
     * Shared across threads; every access goes through the synchronized methods below.
     */
    private static final Map<String, Object> sProperties = new HashMap<String, Object>();

    public static synchronized void setProperty(String key, Object value) {
        sProperties.put(key, value);
    }

    public static synchronized Object obtainProperty(String key) {
        return sProperties.get(key);
    }

    /**
     * The default when the setting is not set.
     */
    public static synchronized String obtainPropertyString(String key, String defaultValue) {
        Object value = sProperties.get(key);
        // Values that are not strings pass through String.valueOf, e.g. 5 becomes "5".
        return value == null ? defaultValue : String.valueOf(value);
    }
}
