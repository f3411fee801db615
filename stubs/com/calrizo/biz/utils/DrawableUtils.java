package com.calrizo.biz.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * Stand-in for the calrizo ad SDK's background helper (com.calrizo, not served by any registry):
 * a solid background of the given colour ("#rrggbb"), none when the colour does not parse; radii
 * in dp.
 */
public class DrawableUtils {
    public static GradientDrawable createBackground(Context context, String color) {
        try {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor(color));
            return background;
        } catch (Exception e) {
            return null;
        }
    }

    public static GradientDrawable createRoundedBackground(Context context, String color, int topLeft,
                                                           int topRight, int bottomRight, int bottomLeft) {
        GradientDrawable background = createBackground(context, color);
        if (background != null) {
            float tl = DisplayUtils.dpToPx(topLeft), tr = DisplayUtils.dpToPx(topRight);
            float br = DisplayUtils.dpToPx(bottomRight), bl = DisplayUtils.dpToPx(bottomLeft);
            background.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        }
        return background;
    }
}
