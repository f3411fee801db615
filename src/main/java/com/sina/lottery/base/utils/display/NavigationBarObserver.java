package com.sina.lottery.base.utils.display;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Tells when the navigation bar at the bottom of the screen appears or goes away.
 */
public class NavigationBarObserver {

    public interface OnNavigationStatusListener {
        void onNavigationStatusChanged();
    }

    /**
     * Watches the bottom inset of the window that holds root.
     */
    public static void observe(final View root, final OnNavigationStatusListener listener) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // -1 means no layout has been seen yet, so the first layout only records the inset and
            // reports nothing.
            private int lastBottom = -1;

            @Override
            public void onGlobalLayout() {
                WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(root);
                // With no insets, for example while root is detached, the inset counts as 0.
                int bottom = insets == null ? 0 : insets.getSystemWindowInsetBottom();
                // Any change of the bottom inset is reported, whatever its size.
                if (lastBottom >= 0 && bottom != lastBottom) {
                    listener.onNavigationStatusChanged();
                }
                lastBottom = bottom;
            }
        });
    }
}
