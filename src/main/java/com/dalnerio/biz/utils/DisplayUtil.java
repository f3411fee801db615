/*
 * Converts pixels to scaled pixels by dividing by the display's scaledDensity; e.g. 30 px at a
 * scaledDensity of 1.5 gives 20 sp.
 */
package com.dalnerio.biz.utils;

import android.content.Context;

public class DisplayUtil {

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    public static float pxToSp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return pxValue / fontScale;
    }
}
