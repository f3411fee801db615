package com.sina.lottery.base.utils.display;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen sizes and the conversion of design sizes: the design draft is 750 px wide, that is
 * 375 dp, so a design px is half a dp.
 */
public class ScreenUtils {

    /**
     * 750 design px divided by 2.
     */
    private static final float DESIGN_WIDTH_DP = 375f;

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int designDpToPx(Context context, float dp) {
        // Adding 0.5 rounds positive values to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int designPxToPx(Context context, int designPx) {
        // 30 design px is 15 dp, which is 45 px at density 3.
        return designDpToPx(context, designPx / 2f);
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // 0 when the system has no such dimension.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Scales the activity's density so that the screen is 375 dp wide, as in the design.
     */
    public static void adaptScreen(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // A screen 1080 px wide gives a density of 2.88.
        float density = metrics.widthPixels / DESIGN_WIDTH_DP;
        // The user's font scale is read before density is overwritten, and it is kept in
        // scaledDensity.
        float scale = metrics.scaledDensity / metrics.density;
        metrics.density = density;
        metrics.scaledDensity = density * scale;
        // 2.88 × 160 = 460.8, truncated to 460.
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Puts the system density back after adaptScreen.
     */
    public static void resetDensity(Context context) {
        // The values come from the system resources rather than from the activity's changed
        // metrics.
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        metrics.density = system.density;
        metrics.scaledDensity = system.scaledDensity;
        metrics.densityDpi = system.densityDpi;
    }
}
