package com.calrizo.biz.utils;

/**
 * Stand-in for the calrizo ad SDK's data tag switch (com.calrizo, not served by any registry): no
 * tag is set in this build.
 */
public class DataTagUtils {
    public static String getDataTag() {
        return null;
    }

    public static boolean isDataTagEnabled() {
        return false;
    }
}
