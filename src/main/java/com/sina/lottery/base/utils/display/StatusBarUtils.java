package com.sina.lottery.base.utils.display;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours of the status bar and of its icons.
 */
public class StatusBarUtils {

    /**
     * Paints the status bar; darkIcon gives dark icons for a light bar.
     */
    public static void setStatusBar(Activity activity, boolean darkIcon, int color) {
        Window window = activity.getWindow();
        // The translucent flag makes the bar ignore setStatusBarColor.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the colour to apply.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        // Starts from the current flags, so other system UI flags are kept and only the
        // light-status bit changes.
        int flags = decor.getSystemUiVisibility();
        if (darkIcon) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Lets the content draw under a transparent status bar.
     */
    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN puts the content under the bar, so it must pad its own top, for
        // example by getStatusBarHeight. LAYOUT_STABLE keeps the insets fixed when bars hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
