package com.dalnerio.biz.activity;

import android.content.Context;

/**
 * Stand-in for the dalnerio ad SDK's app-permissions screen (com.dalnerio, not served by any
 * registry): no such screen in this build, nothing opens.
 */
public class AppPermissionsActivity {
    public static void start(Context context, String permissions, boolean isFullScreen) {
    }
}
