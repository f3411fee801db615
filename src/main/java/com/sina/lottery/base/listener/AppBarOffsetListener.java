package com.sina.lottery.base.listener;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Tells when an AppBarLayout becomes fully expanded, fully collapsed or in between; each state is
 * reported once when it is reached.
 */
public abstract class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public enum AppBarState {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Starts at IDLE, so an app bar that begins in between reports nothing until it reaches an
     * end.
     */
    private AppBarState currentState = AppBarState.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        AppBarState state;
        // Offsets run from 0 downwards. With a scroll range of 300, 0 is EXPANDED, -300 is
        // COLLAPSED and -150 is IDLE.
        if (verticalOffset == 0) {
            state = AppBarState.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = AppBarState.COLLAPSED;
        } else {
            state = AppBarState.IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarState state);
}
