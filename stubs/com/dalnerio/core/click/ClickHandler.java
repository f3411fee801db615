package com.dalnerio.core.click;

import android.view.View;

/**
 * Stand-in for the dalnerio ad SDK's click handler (com.dalnerio, not served by any registry). It
 * reports no click to an ad network.
 */
public class ClickHandler {
    public void performClick(View view) {
    }
}
