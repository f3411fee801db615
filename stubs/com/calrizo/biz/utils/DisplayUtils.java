package com.calrizo.biz.utils;

import android.content.res.Resources;

/**
 * Stand-in for the calrizo ad SDK's display helper (com.calrizo, not served by any registry).
 */
public class DisplayUtils {
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
